// Host stand-in (test scope): the start command. Launches MainActivity, or the activity named in args[0], under
// Robolectric and prints what its screen shows, then exits.
//   mvn -q test-compile exec:java -Dexec.classpathScope=test -Dexec.mainClass=tai.mengzhu.circle.run.Start [-Dexec.args=QueActivity]
package tai.mengzhu.circle.run;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

public final class Start {
    private Start() {
    }

    public static void main(String[] args) {
        String name = args.length == 0 ? "MainActivity" : args[0];
        // Robolectric loads Launch again in its own class loader: hand the name over as a system property.
        System.setProperty("launch.activity", name.contains(".") ? name : "tai.mengzhu.circle.activty." + name);
        Result result = new JUnitCore().run(Launch.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        System.out.flush();
        // Robolectric's main thread never ends by itself.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
