/*
 * Finds PCO master relations in logic source text. Each IF block that tests X.RE_RunOSt is read up
 * to its END_IF, and every instance set with .AuAuMoR := TRUE inside that block gets a Master
 * parameter naming X. Blocks are scanned in text order, and an instance can appear more than once
 * if several blocks set it.
 */
package research.ch.cern.unicos.plugins.cpc.reverseengineering.siemens.extractor.algorithm.logic;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.inject.Named;

@Named
public class PCOMasterParser implements LogicSourceParser {

   /**
    * Group 1 is the name between IF and .RE_RunOSt, with no blank in it. Group 2 is the body up to
    * the first END_IF, so a nested IF cuts the body short.
    */
   private final Pattern pcoMasterDeclaration = Pattern.compile("IF\\s*(\\S+?)\\.RE_RunOSt(.*?)END_IF;", Pattern.DOTALL);
   /**
    * Group 1 is a name of word characters only, and assignments of anything but TRUE are not
    * matched. For IF P1.RE_RunOSt THEN V1.AuAuMoR := TRUE; END_IF; the result is (V1, Master, P1).
    */
   private final Pattern dependantObjectDeclaration = Pattern.compile("\\s*([\\w\\d_]*?)\\.AuAuMoR\\s*:=\\s*TRUE;");

   @Override
   public List<LogicParameter> getParametersFromContent(final String content) {
      List<LogicParameter> parameters = new ArrayList<>();
      final Matcher m = pcoMasterDeclaration.matcher(content);
      // find() resumes after each matched END_IF;, so blocks never overlap.
      while (m.find()) {
         String pcoName = m.group(1);
         String contents = m.group(2);
         final List<String> dependantObjects = getDependant(contents);
         for (String dependantObject : dependantObjects) {
            parameters.add(new LogicParameter(dependantObject, "Master", pcoName));
         }
      }
      return parameters;
   }

   private List<String> getDependant(final String contents) {
      final Matcher m = dependantObjectDeclaration.matcher(contents);
      final List<String> dependantObjects = new ArrayList<>();
      while (m.find()) {
         final String dependantObject = m.group(1);
         dependantObjects.add(dependantObject);
      }
      return dependantObjects;
   }
}
