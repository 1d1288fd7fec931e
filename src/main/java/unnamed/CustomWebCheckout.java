/*
 * Holds a custom checkout URL with an optional auto-dismiss flag and open method, built from a
 * bitmask recording which fields were present in decoded input. Equality, hashing and the text
 * form cover all three fields.
 */
package unnamed;

@hl4
public final class CustomWebCheckout implements CustomWebCheckoutSpec {
	public final CustomUrl customUrl;
	public final Boolean autoDismiss;
	public final OpenMethod openMethod;
	
	public static final Companion Companion = new Companion();
	
	/**
	 * Bit 0x1 marks customUrl and is required, and sf5.z receives the mask, the expected bit and
	 * the descriptor when it is missing. Bits 0x2 and 0x4 gate the optional fields, which stay
	 * null when unset, so seen = 0x5 keeps openMethod but drops autoDismiss.
	 */
	public CustomWebCheckout(int seen, CustomUrl customUrl, Boolean autoDismiss, OpenMethod openMethod) {
		if(0x1 != (seen & 0x1))
			sf5.z(seen, 0x1, CustomWebCheckoutSerializer.INSTANCE.getDescriptor());
		this.customUrl = customUrl;
		if((seen & 0x2) == 0) this.autoDismiss = null;
		else this.autoDismiss = autoDismiss;
		if((seen & 0x4) == 0) this.openMethod = null;
		else this.openMethod = openMethod;
	}
	
	@Override
	public boolean equals(Object other) {
		if(this == other) return true;
		if(!(other instanceof CustomWebCheckout)) return false;
		final CustomWebCheckout that = (CustomWebCheckout) other;
		if(!bl2.I(customUrl, that.customUrl)) return false;
		if(!bl2.I(autoDismiss, that.autoDismiss)) return false;
		return openMethod == that.openMethod;
	}
	
	@Override
	public int hashCode() {
		return ((customUrl.hashCode() * 0x1F + (autoDismiss != null ? autoDismiss.hashCode() : 0))
				* 0x1F + (openMethod != null ? openMethod.hashCode() : 0));
	}
	
	@Override
	public String toString() {
		return "CustomWebCheckout(customUrl=" + customUrl + ", autoDismiss=" + autoDismiss + ", openMethod=" +
				openMethod + ')';
	}
}
