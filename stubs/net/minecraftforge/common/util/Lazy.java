// Forge 1.16 stand-in, not Forge itself.
package net.minecraftforge.common.util;

import java.util.function.Supplier;

import com.google.common.base.Suppliers;

// Built once, on the first get.
public interface Lazy<T> extends Supplier<T> {

    static <T> Lazy<T> of(Supplier<T> supplier) {
        Supplier<T> memoized = Suppliers.memoize(supplier::get);
        return memoized::get;
    }
}
