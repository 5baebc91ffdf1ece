/*
 * Maps a message-broker response status between Java constants and the integer codes native code
 * uses. The three constants use the no-argument constructor, so they get codes 0, 1 and 2 from a
 * shared counter.
 */
package de.jalmetix.scarpedAPI;

public enum ELAAlpinMessageBrokerResult {
	ResponseSuccess,
	ResponseAwait,
	ResponseFailure;

	public final int swigValue() {
		return swigValue;
	}

	/**
	 * Example: swigToEnum(1) finds index 1 holding code 1 and returns ResponseAwait. When the
	 * index does not match, a linear scan follows; an unknown code throws.
	 */
	public static ELAAlpinMessageBrokerResult swigToEnum(int swigValue) {
		ELAAlpinMessageBrokerResult[] swigValues = ELAAlpinMessageBrokerResult.class.getEnumConstants();
		if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
			return swigValues[swigValue];
		for (ELAAlpinMessageBrokerResult swigEnum : swigValues)
			if (swigEnum.swigValue == swigValue)
				return swigEnum;
		throw new IllegalArgumentException("No enum " + ELAAlpinMessageBrokerResult.class + " with value " + swigValue);
	}

	@SuppressWarnings("unused")
	private ELAAlpinMessageBrokerResult() {
		this.swigValue = SwigNext.next++;
	}

	@SuppressWarnings("unused")
	private ELAAlpinMessageBrokerResult(int swigValue) {
		this.swigValue = swigValue;
		// Later constants without explicit values continue numbering from here.
		SwigNext.next = swigValue+1;
	}

	@SuppressWarnings("unused")
	private ELAAlpinMessageBrokerResult(ELAAlpinMessageBrokerResult swigEnum) {
		this.swigValue = swigEnum.swigValue;
		SwigNext.next = this.swigValue+1;
	}

	private final int swigValue;

	/**
	 * The counter lives in a nested class because enum constructors may not read the enum's own
	 * non-constant static fields.
	 */
	private static class SwigNext {
		private static int next = 0;
	}
}
