/* Stand-in for the 2D engine (not its code): written from this project's callers, renders nothing. */
package org.andengine.util.adt.pool;

import java.util.ArrayDeque;

/** Hands out items made ahead of time, making a new one when none is left. */
public abstract class GenericPool<T> {
	private final ArrayDeque<T> mAvailableItems = new ArrayDeque<T>();

	protected abstract T onAllocatePoolItem();

	public synchronized void batchAllocatePoolItems(final int pCount) {
		for (int i = 0; i < pCount; i++) {
			mAvailableItems.push(onAllocatePoolItem());
		}
	}

	public synchronized T obtainPoolItem() {
		final T item = mAvailableItems.poll();
		return item != null ? item : onAllocatePoolItem();
	}
}
