/*
 * Stand-in for FileUtils of trinea-android-common, which no registry serves:
 * only the members the app calls, written from its callers.
 */
package cn.trinea.android.common.util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.Charset;
import java.nio.file.Files;

public class FileUtils {

	/** The file's text, or null when there is no such file. */
	public static StringBuilder readFile(String filePath, String charsetName) {
		File file = new File(filePath);
		if (!file.isFile())
			return null;
		try {
			return new StringBuilder(new String(Files.readAllBytes(file.toPath()), Charset.forName(charsetName)));
		} catch (IOException e) {
			throw new RuntimeException("IOException occurred. ", e);
		}
	}

	/** Writes content, creating missing parent folders; false when content is null. */
	public static boolean writeFile(String filePath, String content, boolean append) {
		if (content == null)
			return false;
		File parent = new File(filePath).getAbsoluteFile().getParentFile();
		if (parent != null)
			parent.mkdirs();
		try (Writer writer = new OutputStreamWriter(new FileOutputStream(filePath, append), "UTF-8")) {
			writer.write(content);
			return true;
		} catch (IOException e) {
			throw new RuntimeException("IOException occurred. ", e);
		}
	}

	/**
	 * Unlike trinea's, a missing path or non-empty folder gives false, with no recursion.
	 */
	public static boolean deleteFile(String path) {
		return new File(path).delete();
	}
}
