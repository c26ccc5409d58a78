package research.ch.cern.unicos.reverseengineering.algorithm.configuration;

import research.ch.cern.unicos.plugins.interfaces.GenerationException;
import research.ch.cern.unicos.reverseengineering.plugin.AReverseEngineeringPlugin;

/**
 * Stand-in for the host's framework: the parameters of one reverse engineering run.
 */
public class ReverseEngineeringConfiguration {

   private String sourceCodePath;
   private String specsPath;

   public void loadPluginParameters(final AReverseEngineeringPlugin plugin) throws GenerationException {
      sourceCodePath = plugin.getPluginParameter("SourceCodePath");
      specsPath = plugin.getPluginParameter("SpecsFile");
   }

   public String getSourceCodePath() {
      return sourceCodePath;
   }

   public String getSpecsPath() {
      return specsPath;
   }
}
