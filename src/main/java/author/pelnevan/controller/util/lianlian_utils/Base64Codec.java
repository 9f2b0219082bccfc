package author.pelnevan.controller.util.lianlian_utils;

/**
 * Class that implements Base64 encoder/decoder.
 */
public final class Base64Codec {



	private final static byte[] DECODE_TABLE = new byte[128];
	private final static char[] ENCODE_TABLE = new char[64];
	
	static {
		for (int i = 0; i < DECODE_TABLE.length; i++) {
			DECODE_TABLE[i] = -1;
		}
		for (int i = 'Z'; i >= 'A'; i--) {
			DECODE_TABLE[i] = (byte) (i - 'A');
		}
		for (int i = 'z'; i >= 'a'; i--) {
			DECODE_TABLE[i] = (byte) (i - 'a' + 26);
		}
		for (int i = '9'; i >= '0'; i--) {
			DECODE_TABLE[i] = (byte) (i - '0' + 52);
		}
		DECODE_TABLE['+'] = 62;
		DECODE_TABLE['/'] = 63;

		int i, j;
		for (i = 0; i <= 25; i++) {
			ENCODE_TABLE[i] = (char) ('A' + i);
		}
		for (i = 26, j = 0; i <= 51; i++, j++) {
			ENCODE_TABLE[i] = (char) ('a' + j);
		}
		for (i = 52, j = 0; i <= 61; i++, j++) {
			ENCODE_TABLE[i] = (char) ('0' + j);
		}
		ENCODE_TABLE[62] = '+';
		ENCODE_TABLE[63] = '/';
	}
	
	/**
	 * Strips whitespace from the array in place.
	 * @param src source <code>char</code> array
	 * @return length of useful data
	 */
	private static int stripWhitespace(char[] src) {
		if (src != null) {
			int pos = 0;
			for (char c : src) {
				if (! isWhitespace(c)) {
					src[pos ++] = c;
				}
			}
			return pos;
		}
		return 0;
	}

	/**
	 * Checks if given character is a whitespace.
	 * @param c character to check
	 * @return <code>true</code> - space, <code>false</code> - otherwise
	 */
	private static boolean isWhitespace(char c) {
		return c == ' ' || c == '\r' || c == '\n' || c == '\t';
	}

	/**
	 * Checks if given character is a Base64 padding (=).
	 * @param c character to check
	 * @return <code>true</code> - it is a Base64 padding, <code>false</code> - otherwise
	 */
	private static boolean isPadding(char c) {
		return c == '=';
	}

	/**
	 * Checks if a character is a valid base64 character.
	 * 
	 * @param c the character to check
	 * @return true if the character is valid base64 character, false otherwise
	 */
	private static boolean isBase64Char(char c) {
		return c < 128 && DECODE_TABLE[c] != -1;
	}

	/**
	 * Decodes Base64 string and returns bytes. If the string contains characters
	 * that are not valid Base64 chars, then <code>null</code> is returned.
	 * @param b64 Base64 string to decode
	 * @return decoded bytes
	 */
	public static byte[] decode(String b64) {
		if (b64 == null) {
			return null;
		}
		
		char[] chars = b64.toCharArray();
		int len = stripWhitespace(chars);
		if (len % 4 != 0) {
			return null;
		}

		int groups = len / 4;
		if (groups == 0) {
			return new byte[0];
		}

		byte[] bytes = new byte[groups * 3];
		int idx = 0;
		int pos = 0;

		char a, b, c, d;

		for (int group = 0; group < groups - 1; group++) {
			a = chars[idx ++];
			b = chars[idx ++];
			c = chars[idx ++];
			d = chars[idx ++];
			if (isBase64Char(a) && isBase64Char(b) && isBase64Char(c) && isBase64Char(d)) {
				byte b1 = DECODE_TABLE[a];
				byte b2 = DECODE_TABLE[b];
				byte b3 = DECODE_TABLE[c];
				byte b4 = DECODE_TABLE[d];

				bytes[pos ++] = (byte) ((b1 << 2) | (b2 >> 4));
				bytes[pos ++] = (byte) (((b2 & 0xF) << 4) | ((b3 >> 2) & 0xF));
				bytes[pos ++] = (byte) ((b3 << 6) | b4);
	
			} else {
				return null;
			}
		}
		a = chars[idx ++];
		b = chars[idx ++];
		if (isBase64Char(a) && isBase64Char(b)) {
			byte b1 = (byte) DECODE_TABLE[a];
			byte b2 = (byte) DECODE_TABLE[b];
			byte b3, b4;

			a = chars[idx ++];
			b = chars[idx ++];
			if (isBase64Char(a) && isBase64Char(b)) {
				b3 = (byte) DECODE_TABLE[a];
				b4 = (byte) DECODE_TABLE[b];

				bytes[pos ++] = (byte) ((b1 << 2) | (b2 >> 4));
				bytes[pos ++] = (byte) (((b2 & 0xF) << 4) | ((b3 >> 2) & 0xF));
				bytes[pos ++] = (byte) ((b3 << 6) | b4);
				
				return bytes;
			}
			
			if (isPadding(a) && isPadding(b)) {
				if ((b2 & 0xF) != 0) {
					return null;
				} else {
					byte[] result = new byte[(groups - 1) * 3 + 1];
					System.arraycopy(bytes, 0, result, 0, (groups - 1) * 3);
					result[pos] = (byte) (b1 << 2 | b2 >> 4);
					return result;
				}
			} else if (!isPadding(a) && isPadding(b)) {
				b3 = (byte) DECODE_TABLE[a];
				if ((b3 & 3) != 0) {
					return null;
				} else {
					byte[] result = new byte[(groups - 1) * 3 + 2];
					System.arraycopy(bytes, 0, result, 0, (groups - 1) * 3);
					result[pos ++] = (byte) (b1 << 2 | b2 >> 4);
					result[pos ++] = (byte) (((b2 & 0xF) << 4) | ((b3 >> 2) & 0xF));
					return result;
				}
			}
		}
			return null;
	}

	/**
	 * Encodes bytes into Base64 string.
	 * @param bytes bytes to encode
	 * @return Base64 string representation of source bytes
	 */
	public static String encode(byte[] bytes) {
		if (bytes == null) {
			return null;
		}
		int bits = bytes.length * 8;
		if (bits == 0) {
			return "";
		}

		int groupSize;
		int remainder = bits % 24;
		if (remainder == 0) {
			groupSize = bits / 24;
		} else {
			groupSize = bits / 24 + 1;
		}
		
		int i = 0;
		int pos = 0;
		char[] result = new char[groupSize * 4];

		int group = 0;
		for (; group < bits / 24; group++) {
			byte b1 = bytes[i++];
			byte b2 = bytes[i++];
			byte b3 = bytes[i++];
			
			byte p2 = (byte) (b2 & 0xF);
			byte p3 = (byte) (b1 & 3);

			byte p1 = (b1 & 0b10000000) == 0 ? (byte) (b1 >> 2) : (byte) ((b1 >> 2) ^ 0b11000000);
			b2 = (b2 & 0b10000000) == 0 ? (byte) (b2 >> 4) : (byte) ((b2 >> 4) ^ 0b11110000);
			byte p4 = (b3 & 0b10000000) == 0 ? (byte) (b3 >> 6) : (byte) ((b3 >> 6) ^ 0b11111100);

			result[pos ++] = ENCODE_TABLE[p1];
			result[pos ++] = ENCODE_TABLE[b2 | (p3 << 4)];
			result[pos ++] = ENCODE_TABLE[p4 | (p2 << 2)];
			result[pos ++] = ENCODE_TABLE[b3 & 0x3F];
		}

		if (remainder == 8) {
			byte b1 = bytes[i];
			byte p2 = (byte) (b1 & 3);

			byte p1 = (b1 & 0b10000000) == 0 ? (byte) (b1 >> 2) : (byte) ((b1 >> 2) ^ 0b11000000);

			result[pos + 0] = ENCODE_TABLE[p1];
			result[pos + 1] = ENCODE_TABLE[(p2 << 4)];
			result[pos + 2] = '=';
			result[pos + 3] = '=';

		} else if (remainder == 16) {
			byte b1 = bytes[i];
			byte b2 = bytes[i + 1];

			byte p3 = (byte) (b2 & 0xF);
			byte p2 = (byte) (b1 & 3);

			byte p1 = (b1 & 0b10000000) == 0 ? (byte) (b1 >> 2) : (byte) ((b1 >> 2) ^ 0b11000000);
			b2 = (b2 & 0b10000000) == 0 ? (byte) (b2 >> 4) : (byte) ((b2 >> 4) ^ 0b11110000);

			result[pos + 0] = ENCODE_TABLE[p1];
			result[pos + 1] = ENCODE_TABLE[b2 | (p2 << 4)];
			result[pos + 2] = ENCODE_TABLE[p3 << 2];
			result[pos + 3] = '=';
		}
		return new String(result);
	}
	

}
