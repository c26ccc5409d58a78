/*
 * Derives interlock master relations from logic source text. For each of four interlock fields it
 * finds assignments of the form Master.Field := ... 0; and collects every instance named before
 * ISt on their right-hand side. Each such instance gets a Master parameter holding the master name
 * and a MasterType parameter holding the short code mapped from the field. The search runs only
 * when the text contains .StartI := with exactly one blank.
 */
package research.ch.cern.unicos.plugins.cpc.reverseengineering.siemens.extractor.algorithm.logic;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.inject.Named;

@Named
public class InterlockParser implements LogicSourceParser {

   /**
    * %s takes the field name. Group 1 is the master name, and group 2 is everything after := up to
    * the nearest 0; which, with DOTALL, may span lines.
    */
   private final String interlockPattern = "\\s*([\\w_\\d]*?)\\.%s\\s*:=(.*?)0;";
   /**
    * Group 1 is the text after _SET. up to the character just before the next ISt.
    */
   private final Pattern interlockEntryPattern = Pattern.compile(".*?_SET\\.(.*?).ISt");
   /**
    * Maps each field name to the code stored as MasterType; because HashMap order is unspecified,
    * the order of field groups in the output is not fixed.
    */
   private final Map<String, String> interlockTypes = new HashMap<>();

   public InterlockParser() {
      interlockTypes.put("StartI", "SI");
      interlockTypes.put("FuStopI", "FS");
      interlockTypes.put("TStopI", "TS");
      interlockTypes.put("Al", "AL");
   }

   @Override
   public List<LogicParameter> getParametersFromContent(final String content) {
      List<LogicParameter> parsedParameters = new ArrayList<>();
      // Optimize search: search for related masters only if .StartI field declaration is found
      if (content.contains(".StartI :=")) {
         int position = content.indexOf(".StartI");
         // Keeps up to 100 characters before the first .StartI so the master name in front of it
         // stays inside the searched text: position 250 starts the search at 150, and position 40
         // starts it at 0. Assignments to any field that lie earlier than this start are not
         // searched.
         int start = position - 100 > 0 ? position - 100 : 0;
         String relevantContent = content.substring(start);
         // for each type of interlock, extract master - dependant relationship
         for (final Map.Entry<String, String> interlockType: interlockTypes.entrySet()) {
            final String realPattern = String.format(interlockPattern, interlockType.getKey());
            final Pattern pattern = Pattern.compile(realPattern, Pattern.DOTALL);
            final Matcher m = pattern.matcher(relevantContent);
            while (m.find()) {
               List<LogicParameter> singleInterlockTypeParameters = parseMaster(m, interlockType.getValue());
               parsedParameters.addAll(singleInterlockTypeParameters);
            }
         }
      }
      return parsedParameters;
   }

   private List<LogicParameter> parseMaster(final Matcher m, final String interlockType) {
      List<LogicParameter> parameters = new ArrayList<>();
      String masterInstance = m.group(1);
      String dependantObjectsContent = m.group(2);
      List<String> dependantObjects = extractDependantObjects(dependantObjectsContent);
      // for each dependant, generate Master and MasterType
      for (String object : dependantObjects) {
         // Each dependant gets Master then MasterType; for example, P1.StartI := DB_SET.V1.ISt OR
         // 0; gives (V1, Master, P1) and (V1, MasterType, SI).
         parameters.add(new LogicParameter(object, "Master", masterInstance));
         parameters.add(new LogicParameter(object, "MasterType", interlockType));
      }
      return parameters;
   }

   private List<String> extractDependantObjects(final String dependantObjectsContent) {
      List<String> instances = new ArrayList<>();
      Matcher m = interlockEntryPattern.matcher(dependantObjectsContent);
      while (m.find()) {
         String instanceName = m.group(1);
         instances.add(instanceName);
      }
      return instances;
   }
}
