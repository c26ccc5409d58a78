/*
 * Turns enable-condition assignments in logic source text into LogicParameters named
 * enableCondition for the instance being set. getParametersFromContent runs one regex per suffix
 * in the order HH, H, LL, L and joins the results, so the output is grouped by suffix, not by
 * position in the text.
 */
package research.ch.cern.unicos.plugins.cpc.reverseengineering.siemens.extractor.algorithm.logic;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.inject.Named;

import org.apache.commons.lang.StringUtils;

@Named
public class EnableConditionParser implements LogicSourceParser {

   /**
    * %s takes the suffix. Group 1 is the instance between _SET. and .AuE plus the suffix, and
    * group 2 is the right-hand side up to the first semicolon. Blanks or := must follow the
    * suffix, so the H pattern does not also match AuEHH lines.
    */
   private final String entryPattern = ".*_SET\\.(.*?)\\.AuE%s\\s*:=\\s*(.+?);";

   @Override
   public List<LogicParameter> getParametersFromContent(String content) {
      List<LogicParameter> parameters = new ArrayList<>();

      final List<String> suffixes = Arrays.asList("HH", "H", "LL", "L");
      for (String suffix: suffixes) {
         List<LogicParameter> parametersForSuffix = getConditionsForSuffix(content, suffix);
         parameters.addAll(parametersForSuffix);
      }

      return parameters;
   }

   private List<LogicParameter> getConditionsForSuffix(final String content, final String suffix) {
      List<LogicParameter> parameters = new ArrayList<>();

      final String enableConditionPattern = String.format(entryPattern, suffix);
      Pattern pattern = Pattern.compile(enableConditionPattern);
      Matcher m = pattern.matcher(content);

      while (m.find()) {
         final String instanceName = m.group(1);
         final String value = m.group(2);

         // Blank values and the exact literals TRUE and FALSE are dropped; for example,
         // X_SET.V1.AuEH := A AND B; yields (V1, enableCondition, A AND B).
         if (StringUtils.isNotBlank(value) && !value.equals("FALSE") && !value.equals("TRUE")) {
            parameters.add(new LogicParameter(instanceName, "enableCondition", value));
         }
      }

      return parameters;
   }
}
