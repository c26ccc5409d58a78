package research.ch.cern.unicos.reverseengineering.algorithm.services.source;

import java.io.IOException;

import research.ch.cern.unicos.core.extended.spec.model.DeviceTypeDataDTO;
import research.ch.cern.unicos.plugins.interfaces.AGenerationPlugin;
import research.ch.cern.unicos.plugins.interfaces.GenerationException;

/**
 * Stand-in for the host's framework: reads the device types and instances from a source directory.
 */
public interface SourceCodeExtractor {

   DeviceTypeDataDTO getDataFromSourceFiles(String sourceCodeDirectory, String applicationName, String projectPath,
                                            AGenerationPlugin plugin) throws GenerationException, IOException;
}
