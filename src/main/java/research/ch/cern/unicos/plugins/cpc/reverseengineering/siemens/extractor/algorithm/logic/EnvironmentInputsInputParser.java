package research.ch.cern.unicos.plugins.cpc.reverseengineering.siemens.extractor.algorithm.logic;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.inject.Named;

@Named
public class EnvironmentInputsInputParser implements LogicSourceParser {

   /**
    * A dot is required before the _SET part, as in DB.X_SET.V1.I := ...; the value is everything
    * up to the first semicolon, may be empty, and is kept unfiltered.
    */
   private final Pattern entryPattern = Pattern.compile("\\..*?_SET\\.(.*?)\\.I\\s*:=\\s*(.*?);");

   @Override
   public List<LogicParameter> getParametersFromContent(final String content) {
      List<LogicParameter> parameters = new ArrayList<>();
      Matcher m = entryPattern.matcher(content);
      while (m.find()) {
         String instanceName = m.group(1);
         String value = m.group(2);
         parameters.add(new LogicParameter(instanceName, "environmentInput", value));
      }
      return parameters;
   }
}
