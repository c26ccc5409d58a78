/*
 * Decides, for each source file name, which device type the file describes and which extraction
 * algorithm parses it. The table is filled once after injection, so every extractor field must
 * already be injected when initialize runs. Lookups go through getDeviceTypeInformation, which
 * falls back to the optimized algorithm for names it does not know. getFilesMapping exposes the
 * table so callers can tell which files are instance files.
 */
package research.ch.cern.unicos.plugins.cpc.reverseengineering.siemens.services;

import java.util.Map;
import java.util.TreeMap;

import javax.annotation.PostConstruct;
import javax.inject.Inject;
import javax.inject.Named;

import research.ch.cern.unicos.plugins.cpc.reverseengineering.siemens.extractor.algorithm.optimized.OptimizedTypeDataExtractionAlgorithm;
import research.ch.cern.unicos.plugins.cpc.reverseengineering.siemens.extractor.algorithm.simple.SimpleTypeDataExtractionAlgorithm;
import research.ch.cern.unicos.plugins.cpc.reverseengineering.siemens.extractor.algorithm.specific.AnaDOExtractor;
import research.ch.cern.unicos.plugins.cpc.reverseengineering.siemens.extractor.algorithm.specific.AnalogAlarmExtractor;
import research.ch.cern.unicos.plugins.cpc.reverseengineering.siemens.extractor.algorithm.specific.AnalogExtractor;
import research.ch.cern.unicos.plugins.cpc.reverseengineering.siemens.extractor.algorithm.specific.AnalogOutputExtractor;
import research.ch.cern.unicos.plugins.cpc.reverseengineering.siemens.extractor.algorithm.specific.ControllerExtractor;
import research.ch.cern.unicos.plugins.cpc.reverseengineering.siemens.extractor.algorithm.specific.DigitalAlarmExtractor;
import research.ch.cern.unicos.plugins.cpc.reverseengineering.siemens.extractor.algorithm.specific.DigitalParameterExtractor;
import research.ch.cern.unicos.plugins.cpc.reverseengineering.siemens.extractor.algorithm.specific.OnOffExtractor;
import research.ch.cern.unicos.plugins.cpc.reverseengineering.siemens.extractor.algorithm.specific.ProcessControlObjectExtractor;
import research.ch.cern.unicos.plugins.cpc.reverseengineering.siemens.extractor.algorithm.specific.WordParameterExtractor;
import research.ch.cern.unicos.plugins.cpc.reverseengineering.siemens.extractor.data.DeviceTypeInformation;

@Named
public class InputFilesMapper {

  @Inject
  private SimpleTypeDataExtractionAlgorithm simpleTypeDataExtractionAlgorithm;

  @Inject
  private OptimizedTypeDataExtractionAlgorithm optimizedTypeDataExtractionAlgorithm;

  @Inject
  private AnalogAlarmExtractor analogAlarmExtractor;

  @Inject
  private AnalogOutputExtractor analogOutputExtractor;

  @Inject
  private ControllerExtractor controllerExtractor;

  @Inject
  private DigitalAlarmExtractor digitalAlarmExtractor;

  @Inject
  private AnaDOExtractor anaDOExtractor;

  @Inject
  private AnalogExtractor analogExtractor;

  @Inject
  private OnOffExtractor onOffExtractor;

  @Inject
  private ProcessControlObjectExtractor processControlObjectExtractor;

  @Inject
  private DigitalParameterExtractor digitalParameterExtractor;
  @Inject
  private WordParameterExtractor wordParameterExtractor;

  /**
   * Keys are file names, compared regardless of case, so "AI.scl" finds "AI.SCL".
   */
  private final Map<String, DeviceTypeInformation> filesMapping = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);

  /**
   * Runs after field injection; filling the table in the constructor would store null algorithms.
   * Several types share the simple or optimized algorithm, while the others get a dedicated
   * extractor.
   */
  @PostConstruct
  private void initialize() {
    filesMapping.put("AA.SCL", new DeviceTypeInformation(analogAlarmExtractor, "AnalogAlarm"));
    filesMapping.put("AI.SCL", new DeviceTypeInformation(simpleTypeDataExtractionAlgorithm, "AnalogInput"));
    filesMapping.put("AIR.SCL", new DeviceTypeInformation(simpleTypeDataExtractionAlgorithm, "AnalogInputReal"));
    filesMapping.put("WS.SCL", new DeviceTypeInformation(simpleTypeDataExtractionAlgorithm, "WordStatus"));
    filesMapping.put("WPAR.SCL", new DeviceTypeInformation(wordParameterExtractor, "WordParameter"));
    filesMapping.put("DPAR.SCL", new DeviceTypeInformation(digitalParameterExtractor, "DigitalParameter"));
    filesMapping.put("DO.SCL", new DeviceTypeInformation(simpleTypeDataExtractionAlgorithm, "DigitalOutput"));
    filesMapping.put("DI.SCL", new DeviceTypeInformation(simpleTypeDataExtractionAlgorithm, "DigitalInput"));
    filesMapping.put("DA.SCL", new DeviceTypeInformation(digitalAlarmExtractor, "DigitalAlarm"));
    filesMapping.put("AS.SCL", new DeviceTypeInformation(simpleTypeDataExtractionAlgorithm, "AnalogStatus"));
    filesMapping.put("APAR.SCL", new DeviceTypeInformation(simpleTypeDataExtractionAlgorithm, "AnalogParameter"));

    filesMapping.put("AOR.SCL", new DeviceTypeInformation(simpleTypeDataExtractionAlgorithm, "AnalogOutputReal"));
    filesMapping.put("AO.SCL", new DeviceTypeInformation(analogOutputExtractor, "AnalogOutput"));

    filesMapping.put("ENC.SCL", new DeviceTypeInformation(simpleTypeDataExtractionAlgorithm, "Encoder"));
    filesMapping.put("PID.SCL", new DeviceTypeInformation(controllerExtractor, "Controller"));

    filesMapping.put("PCO.SCL", new DeviceTypeInformation(processControlObjectExtractor, "ProcessControlObject"));
    filesMapping.put("ONOFF.SCL", new DeviceTypeInformation(onOffExtractor, "OnOff"));
    filesMapping.put("ANALOG.SCL", new DeviceTypeInformation(analogExtractor, "Analog"));
    filesMapping.put("ANADO.SCL", new DeviceTypeInformation(anaDOExtractor, "AnaDO"));
    // These three types use the same optimized algorithm that also handles any file name absent
    // from this table.
    filesMapping.put("LOCAL.SCL", new DeviceTypeInformation(optimizedTypeDataExtractionAlgorithm, "Local"));
    filesMapping.put("ANADIG.SCL", new DeviceTypeInformation(optimizedTypeDataExtractionAlgorithm, "AnalogDigital"));
    filesMapping.put("STPMOT.SCL", new DeviceTypeInformation(optimizedTypeDataExtractionAlgorithm, "SteppingMotor"));
    filesMapping.put("MFC.SCL", new DeviceTypeInformation(simpleTypeDataExtractionAlgorithm, "MassFlowController"));

  }

  /**
   * Returns the table itself, not a copy. Its key set uses the case-insensitive comparator, so
   * contains("ai.scl") matches the "AI.SCL" key.
   */
  public Map<String, DeviceTypeInformation> getFilesMapping() {
    return filesMapping;
  }

  /**
   * Finds the entry for a file name regardless of case. For an unknown name it builds a new entry
   * with the optimized algorithm and the name up to its last dot, so "XYZ.SCL" becomes device type
   * "XYZ".
   */
  public DeviceTypeInformation getDeviceTypeInformation(String filename) {
    // The fallback is built on every call, even when the key is found. Its substring needs a dot
    // in filename: without one, lastIndexOf gives -1 and substring throws
    // StringIndexOutOfBoundsException. Names from InputFilesProvider always contain a dot.
    return filesMapping.getOrDefault(filename,
        new DeviceTypeInformation(optimizedTypeDataExtractionAlgorithm,
            filename.substring(0, filename.lastIndexOf("."))));
  }
}
