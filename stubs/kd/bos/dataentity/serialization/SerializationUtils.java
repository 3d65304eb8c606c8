// Stand-in for the platform's Base64 Java serialization.
package kd.bos.dataentity.serialization;

import java.io.*;
import java.util.Base64;

public class SerializationUtils {

	public static String serializeToBase64(Object obj) throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
			out.writeObject(obj);
		}
		return Base64.getEncoder().encodeToString(bytes.toByteArray());
	}

	public static Object deSerializeFromBase64(String base64) throws IOException, ClassNotFoundException {
		return new ObjectInputStream(new ByteArrayInputStream(Base64.getDecoder().decode(base64))).readObject();
	}
}
