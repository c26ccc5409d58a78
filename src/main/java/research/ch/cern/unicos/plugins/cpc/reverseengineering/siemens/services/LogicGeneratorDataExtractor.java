/*
 * Runs every injected logic parser over each source file that is not an instance-generator file
 * and stores each parameter found in the shared cross-device attribute storage.
 * SiemensSourceCodeDataExtractor calls it after the instance pass, which writes to the same
 * storage.
 */
package research.ch.cern.unicos.plugins.cpc.reverseengineering.siemens.services;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Named;

import org.apache.commons.io.FileUtils;

import research.ch.cern.unicos.core.extended.utils.IAppEventHandler;
import research.ch.cern.unicos.plugins.cpc.reverseengineering.siemens.extractor.algorithm.logic.LogicParameter;
import research.ch.cern.unicos.plugins.cpc.reverseengineering.siemens.extractor.algorithm.logic.LogicSourceParser;
import research.ch.cern.unicos.reverseengineering.algorithm.services.CrossDeviceInstanceAttributeStorage;
import research.ch.cern.unicos.userreport.UserReportGenerator;

@Named
public class LogicGeneratorDataExtractor {

  @Inject
  private CrossDeviceInstanceAttributeStorage crossDeviceInstanceAttributeStorage;

  @Inject
  private List<LogicSourceParser> parsers;

  @Inject
  private IAppEventHandler eventHandler;

  /**
   * Lists only the top level of the directory with no extension filter. A file is skipped when its
   * name is in instanceGeneratorFiles, which matches regardless of case when given the mapper's
   * key set. An unreadable file is reported as a warning and the loop goes on to the next file.
   */
  void fillLogicDataForRegisteredObjects(String sourceCodeDirectory, Set<String> instanceGeneratorFiles) {

    for (File file : FileUtils.listFiles(new File(sourceCodeDirectory), null, false)) {
      if (!instanceGeneratorFiles.contains(file.getName())) {
        try {
          String content = FileUtils.readFileToString(file);
          processFile(content);
        } catch (IOException e) {
          eventHandler.handleWarning("Problem when reading file '"+file.getPath()+"', "+e.getMessage(), UserReportGenerator.type.DATA);
        }
      }
    }

  }

  private void processFile(String content) {
    // Every parser sees the whole content, and all of its results are passed to storage in parser
    // order.
    for (LogicSourceParser parser : parsers) {
      List<LogicParameter> result = parser.getParametersFromContent(content);
      storeResults(result);
    }
  }

  private void storeResults(List<LogicParameter> result) {
    for (LogicParameter parameter : result) {
      crossDeviceInstanceAttributeStorage.storeSimpleData(parameter.getInstanceName(), parameter.getAttributeName(), parameter.getValue());
    }
  }
}
