package research.ch.cern.unicos.reverseengineering.algorithm;

import java.io.File;
import java.io.IOException;

import javax.inject.Inject;
import javax.inject.Named;

import research.ch.cern.unicos.plugins.interfaces.AGenerationPlugin;
import research.ch.cern.unicos.plugins.interfaces.GenerationException;
import research.ch.cern.unicos.reverseengineering.algorithm.configuration.ReverseEngineeringConfiguration;
import research.ch.cern.unicos.reverseengineering.algorithm.services.source.SourceCodeExtractor;
import research.ch.cern.unicos.utilities.IInstancesFacade;
import research.ch.cern.unicos.utilities.InstancesFacade;

/**
 * Stand-in for the host's framework: rebuilds the specs from the source code through the
 * plug-in's SourceCodeExtractor.
 */
@Named
public class GenericReverseEngineeringService {

   @Inject
   private SourceCodeExtractor sourceCodeExtractor;

   public IInstancesFacade createReversedSpecs(final ReverseEngineeringConfiguration configuration,
                                               final AGenerationPlugin plugin) throws GenerationException, IOException {
      final File applicationFile = plugin.getApplicationFile().getAbsoluteFile();
      return new InstancesFacade(
            sourceCodeExtractor.getDataFromSourceFiles(configuration.getSourceCodePath(), applicationFile.getName(),
                                                       applicationFile.getParent(), plugin),
            configuration.getSpecsPath());
   }
}
