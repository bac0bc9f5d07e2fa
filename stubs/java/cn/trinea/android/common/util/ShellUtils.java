/*
 * Stand-in for ShellUtils of trinea-android-common, which no registry serves:
 * runs the command for real, in sh, or in su when isRoot.
 */
package cn.trinea.android.common.util;

import java.io.OutputStream;

public class ShellUtils {

	public static int execCommand(String command, boolean isRoot) {
		return execCommand(command, isRoot, true);
	}

	/** Runs the command and returns its exit code, -1 when it could not be run; its output is shown when asked for. */
	public static int execCommand(String command, boolean isRoot, boolean isNeedResultMsg) {
		try {
			Process process = new ProcessBuilder(isRoot ? "su" : "sh").redirectErrorStream(true)
					.redirectOutput(isNeedResultMsg ? ProcessBuilder.Redirect.INHERIT : ProcessBuilder.Redirect.DISCARD)
					.start();
			try (OutputStream os = process.getOutputStream()) {
				os.write((command + "\nexit\n").getBytes("UTF-8"));
			}
			return process.waitFor();
		} catch (Exception e) {
			return -1;
		}
	}
}
