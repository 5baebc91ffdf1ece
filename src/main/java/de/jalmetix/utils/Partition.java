package de.jalmetix.utils;

import java.util.HashSet;

/**
 * A partition manages two collections of elements, a "left" and a "right"
 * one. An element belongs to at most one of them: inserting it on one side
 * removes it from the other.
 */
public class Partition<K> {
	private final HashSet<K> mLeft = new HashSet<K>();
	private final HashSet<K> mRight = new HashSet<K>();

	/**
	 * The add and the remove happen under one lock, so no reader sees the element on both sides.
	 */
	public void insertLeft(K k) {
		synchronized (this) {	
			mLeft.add(k);
			mRight.remove(k);
		}
	}
	public void insertRight(K k) {
		synchronized (this) {	
			mLeft.remove(k);
			mRight.add(k);
		}
	}
	/**
	 * The lock is held across both checks, so an element moving sides between them is still found.
	 * The monitor is re-entrant, so the nested calls do not block.
	 */
	public boolean contains(K k) {
		synchronized (this) {	
			if (containsLeft(k)) {
				return true;
			}
			if (containsRight(k)) {
				return true;
			}
		}
		return false;
	}
	public boolean containsLeft(K k) {
		synchronized (this) {	
			return mLeft.contains(k);
		}
	}
	public boolean containsRight(K k) {
		synchronized (this) {	
			return mRight.contains(k);
		}
	}
	public void remove(K k) {
		synchronized (this) {	
			mLeft.remove(k);
			mRight.remove(k);
		}
	}
}
