/*
 * Immutable record of one attribute value found by a logic parser: the instance it applies to, the
 * attribute name and the value text.
 */
package research.ch.cern.unicos.plugins.cpc.reverseengineering.siemens.extractor.algorithm.logic;

public class LogicParameter {

   private final String instanceName;
   private final String attributeName;
   private final String value;

   public LogicParameter(final String instanceName,
                         final String attributeName,
                         final String value) {
      this.instanceName = instanceName;
      this.attributeName = attributeName;
      this.value = value;
   }

   public String getInstanceName() {
      return instanceName;
   }

   public String getAttributeName() {
      return attributeName;
   }

   public String getValue() {
      return value;
   }
}
