/*
 * Reads a named asset file through App.getContext() and returns all of its lines joined with the
 * line breaks removed. If any exception occurs, it prints the stack trace and returns whatever
 * text was read before the failure, which may be empty.
 */
package tai.mengzhu.circle.util;

import java.io.BufferedReader;
import java.io.InputStreamReader;

import tai.mengzhu.circle.App;

public class AssetReader {

    public static String readAsset(String name) {
        StringBuffer readStr = new StringBuffer();
        try (InputStreamReader isr = new InputStreamReader(App.getContext().getAssets().open(name));
             BufferedReader input = new BufferedReader(isr)) {
            String str = "";
            do {
                str = input.readLine();
                if (str != null) {
                    readStr.append(str);
                }
            } while (str != null);
            return readStr.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return readStr.toString();
    }
}
