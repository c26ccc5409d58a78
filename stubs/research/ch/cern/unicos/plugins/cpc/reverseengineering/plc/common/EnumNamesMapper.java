package research.ch.cern.unicos.plugins.cpc.reverseengineering.plc.common;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Named;

/**
 * Stand-in for the host's framework: maps the PLC field names of a device type to their specs
 * attribute names.
 */
@Named
public class EnumNamesMapper {

   /**
    * Per device type key, the PLC field names and the PLCEnumTypes constants they stand for.
    */
   private final Map<String, Map<String, Enum<?>>> attributes = new HashMap<>();

   public EnumNamesMapper() {
      add("AA", "AlarmDelay", PLCEnumTypes.AAAttr.S_ALARMDELAY);
      add("AO", "PMaxRan", PLCEnumTypes.AOAttr.PMAXRAN);
      add("AO", "PMinRan", PLCEnumTypes.AOAttr.PMINRAN);
      add("AO", "EncodingType", PLCEnumTypes.AOAttr.ENCODINGTYPE);
      add("ANADO", "WarningDelay", PLCEnumTypes.AnaDOAttr.WARNINGDELAY);
      add("ANALOG", "WarningDelay", PLCEnumTypes.AnalogAttr.WARNINGDELAY);
      add("PID", "ScaMethod", PLCEnumTypes.CTRLAttr.SCAMETHOD);
      add("PID", "RA", PLCEnumTypes.CTRLAttr.RA);
      add("PID", "PMaxRan", PLCEnumTypes.CTRLAttr.PMAXRAN);
      add("PID", "MVFilterTime", PLCEnumTypes.CTRLAttr.MVFILTTIME);
      add("PID", "PIDCycle", PLCEnumTypes.CTRLAttr.PIDCYCLE);
      add("DA", "AlarmDelay", PLCEnumTypes.DAAttr.S_ALARMDELAY);
      add("DPAR", "DefaultValue", PLCEnumTypes.DPARAttr.DEFAULT_VALUE);
      add("ONOFF", "WarningDelay", PLCEnumTypes.OnOffAttr.WARNINGDELAY);
      add("ONOFF", "PulseLength", PLCEnumTypes.OnOffAttr.PULSELENGTH);
      for (final PLCEnumTypes.PCOAttr allowance : PLCEnumTypes.PCOAttr.values()) {
         add("PCO", "Allowance" + (allowance.ordinal() + 1), allowance);
      }
      add("WPAR", "DefaultValue", PLCEnumTypes.WPARAttr.DEFAULT_VALUE);
   }

   private void add(final String type, final String plcName, final Enum<?> attribute) {
      attributes.computeIfAbsent(type, key -> new HashMap<>()).put(plcName, attribute);
   }

   /**
    * Returns the specs attribute name of the PLC field name for that type, or the name itself when
    * the type has no such field.
    */
   public String getAttributeName(final String plcName, final String type) {
      final Enum<?> attribute = attributes.getOrDefault(type, Collections.emptyMap()).get(plcName);
      return attribute == null ? plcName : attribute.toString();
   }
}
