/*
 * Stand-in for checking a pay client's answer: the sign in its result must be the one made with
 * the server's key (PayClient.sign). An answer with no sign, such as a cancel, passes.
 */
package unnamed;

public final class PayResultParser {
	private String answer;

	public PayResultParser(String answer) {
		this.answer = answer;
	}

	/** 1 when the answer's sign is not the key's. */
	public int verify(String key) {
		int sign = answer.indexOf("&sign=\"");
		if (sign < 0) {
			return 0;
		}
		String signed = answer.substring(answer.indexOf("result={") + 8, sign);
		String given = answer.substring(sign + 7, answer.indexOf('"', sign + 7));
		return given.equals(PayClient.sign(signed, key)) ? 0 : 1;
	}
}
