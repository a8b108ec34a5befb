/*
 * Stand-in for the pay clients (an Alipay-style app for pay type 1, a UnionPay-style plugin for
 * type 2), which are billing services and can't be had. The client is there, and it answers
 * every payment as not paid. Only a test's own call, answerPaid, makes the next answer "paid",
 * signed with the key that the test gives.
 */
package unnamed;

import java.security.MessageDigest;

public final class PayClient {
	private static String paidKey;

	/** For a test only: the next payment answers paid, signed with the key. */
	public static synchronized void answerPaid(String key) {
		paidKey = key;
	}

	/** The client's answer to paying for the order: resultStatus {6001} (not paid) or {9000}. */
	static synchronized String answer(String orderId) {
		String key = paidKey;
		paidKey = null;
		if (key == null) {
			return "resultStatus={6001};memo={The payment was not made.};result={}";
		}
		String result = "out_trade_no=\"" + orderId + "\"&success=\"true\"";
		return "resultStatus={9000};memo={};result={" + result + "&sign=\"" + sign(result, key) + "\"}";
	}

	/** The hex SHA-256 of the key and the signed text. */
	static String sign(String text, String key) {
		try {
			StringBuilder hex = new StringBuilder();
			for (byte b : MessageDigest.getInstance("SHA-256").digest((key + text).getBytes("UTF-8"))) {
				hex.append(String.format("%02x", b));
			}
			return hex.toString();
		} catch (Exception e) {
			return "";
		}
	}
}
