package research.ch.cern.unicos.core.extended.utils;

import javax.inject.Named;

import research.ch.cern.unicos.userreport.UserReportGenerator;

/**
 * Stand-in for the host's framework: prints every message with its level and type to the console.
 */
@Named
public class ConsoleAppEventHandler implements IAppEventHandler {

   @Override
   public void handleError(final String message, final UserReportGenerator.type type) {
      print("ERROR", message, type);
   }

   @Override
   public void handleWarning(final String message, final UserReportGenerator.type type) {
      print("WARNING", message, type);
   }

   @Override
   public void handleInfo(final String message, final UserReportGenerator.type type) {
      print("INFO", message, type);
   }

   private void print(final String level, final String message, final UserReportGenerator.type type) {
      System.out.println(level + " [" + type + "] " + message);
   }
}
