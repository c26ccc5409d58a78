package research.ch.cern.unicos.core.extended.utils;

import research.ch.cern.unicos.userreport.UserReportGenerator;

/**
 * Stand-in for the host's framework: reports messages to the user.
 */
public interface IAppEventHandler {

   void handleError(String message, UserReportGenerator.type type);

   void handleWarning(String message, UserReportGenerator.type type);

   void handleInfo(String message, UserReportGenerator.type type);
}
