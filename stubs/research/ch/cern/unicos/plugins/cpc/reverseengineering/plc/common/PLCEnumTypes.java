package research.ch.cern.unicos.plugins.cpc.reverseengineering.plc.common;

/**
 * Stand-in for the host's framework: the specs attributes of each device type, whose toString() is
 * the attribute name written in the specs file. EnumNamesMapper maps the PLC field names to them.
 */
public final class PLCEnumTypes {

   public enum AAAttr { S_ALARMDELAY }

   public enum AOAttr { PMAXRAN, PMINRAN, ENCODINGTYPE }

   public enum AnaDOAttr { WARNINGDELAY }

   public enum AnalogAttr { WARNINGDELAY }

   public enum CTRLAttr { SCAMETHOD, RA, PMAXRAN, MVFILTTIME, PIDCYCLE }

   public enum DAAttr { S_ALARMDELAY }

   public enum DPARAttr { DEFAULT_VALUE }

   public enum OnOffAttr { WARNINGDELAY, PULSELENGTH }

   public enum PCOAttr { ALLOWANCE1, ALLOWANCE2, ALLOWANCE3, ALLOWANCE4, ALLOWANCE5, ALLOWANCE6, ALLOWANCE7, ALLOWANCE8 }

   public enum WPARAttr { DEFAULT_VALUE }

   private PLCEnumTypes() {
   }
}
