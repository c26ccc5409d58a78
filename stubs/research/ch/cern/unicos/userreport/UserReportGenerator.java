package research.ch.cern.unicos.userreport;

/**
 * Stand-in for the host's framework: the kinds of message in the user report.
 */
public final class UserReportGenerator {

   public enum type {
      DATA, PROGRAM
   }

   private UserReportGenerator() {
   }
}
