package com.jaldeza.xbh.xbhlauncher.presentation.common.utils;

import java.io.BufferedReader;
import java.io.InputStreamReader;

/**
 * Runs shell commands.
 */
public class ShellUtils {

    /**
     * Runs the command through "sh -c" and waits for it. Returns what it printed (standard output,
     * then standard error), or the exception's message when it could not be run.
     */
    public static String execCommand(String command) {
        StringBuilder result = new StringBuilder();
        try {
            Process process = new ProcessBuilder("sh", "-c", command).redirectErrorStream(true).start();
            BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            String line;
            while ((line = reader.readLine()) != null) {
                result.append(line).append('\n');
            }
            reader.close();
            process.waitFor();
        } catch (Exception e) {
            e.printStackTrace();
            result.append(e.getMessage());
        }
        return result.toString();
    }
}
