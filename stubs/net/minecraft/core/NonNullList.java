// Stands in for Minecraft's list that never holds null.
package net.minecraft.core;

import java.util.*;

public class NonNullList<E> extends ArrayList<E> {
    public NonNullList(int size, E fill) {
        super(Collections.nCopies(size, Objects.requireNonNull(fill)));
    }

    @Override
    public E set(int index, E item) {
        return super.set(index, Objects.requireNonNull(item));
    }
}
