package research.ch.cern.unicos.plugins.cpc.reverseengineering.siemens.example;

import java.io.File;

import research.ch.cern.unicos.plugins.cpc.reverseengineering.siemens.SiemensReverseEngineering;
import research.ch.cern.unicos.plugins.interfaces.GenerationException;

/**
 * Does the host program's part: loads the plug-in and runs it on the application file given as
 * the only argument. Exits with 1 when the run fails.
 */
public final class ExampleHost {

   private ExampleHost() {
   }

   public static void main(final String[] args) {
      try {
         SiemensReverseEngineering.getPluginManager().run(new File(args[0]));
      } catch (final GenerationException e) {
         System.err.println("The run failed: " + e.getMessage());
         System.exit(1);
      }
   }
}
