/*
 * Runs the Siemens reverse-engineering step as a plugin. It loads the plugin parameters into a
 * configuration and checks that the source code directory exists and holds at least one entry. It
 * then asks the injected generic service to build reversed specs from that configuration and this
 * plugin, and saves them. A single instance is built from the Spring context file on the first
 * call to getPluginManager and reused after that. Progress starts at 5 and is set to 95 just
 * before saving, and user messages go through the injected event handler.
 */
package research.ch.cern.unicos.plugins.cpc.reverseengineering.siemens;

import java.io.File;

import javax.inject.Inject;
import javax.inject.Named;

import research.ch.cern.unicos.core.extended.utils.IAppEventHandler;
import research.ch.cern.unicos.plugins.interfaces.GenerationException;
import research.ch.cern.unicos.reverseengineering.algorithm.GenericReverseEngineeringService;
import research.ch.cern.unicos.reverseengineering.algorithm.configuration.ReverseEngineeringConfiguration;
import research.ch.cern.unicos.reverseengineering.plugin.AReverseEngineeringPlugin;
import research.ch.cern.unicos.userreport.UserReportGenerator;
import research.ch.cern.unicos.utilities.IInstancesFacade;
import research.ch.cern.unicos.utilities.specs.CouldNotSaveSpecsException;

@Named
public class SiemensReverseEngineering extends AReverseEngineeringPlugin {

   public static final String PLUGIN_ID = "SiemensReverseEngineering";
   private static final String PLUGIN_XPATH
         = "/parameters/parameterList[name='TechnicalData']/*[name='PluginsList']/*[name='" + PLUGIN_ID + "']";
   private static final String APP_CONTEXT = "spring/siemens.xml";
   /**
    * Holds the instance built by getPluginManager and stays null until its first call.
    */
   private static SiemensReverseEngineering plugin = null;
   private final GenericReverseEngineeringService reverseEngineeringService;
   private final IAppEventHandler eventHandler;

   /**
    * The constructor is private and marked for injection, so instances come from the dependency
    * container instead of direct construction.
    */
   @Inject
   private SiemensReverseEngineering(final GenericReverseEngineeringService reverseEngineeringService,
                                     final IAppEventHandler eventHandler) {
      this.reverseEngineeringService = reverseEngineeringService;
      this.eventHandler = eventHandler;
   }

   public static SiemensReverseEngineering getPluginManager() {

      // The Spring context is loaded only on the first call; later calls return the same object
      // without loading it again.
      if (plugin == null) {
         plugin = loadSpringAppContext(SiemensReverseEngineering.class, APP_CONTEXT);
      }
      return plugin;
   }

   @Override
   protected void initializePlugin() {
      setGenerationPercentage(5.0);
   }

   @Override
   protected void generate() throws GenerationException {
      try {
         initialize(false);

         final ReverseEngineeringConfiguration configuration = getConfiguration();
         // Stops before the service runs when the source path is missing, is not a directory, or
         // is empty.
         verifySourceCodePath(configuration.getSourceCodePath());

         final IInstancesFacade reversedSpecTemplate = reverseEngineeringService.createReversedSpecs(
               configuration,
               this
         );
         saveSpecs(reversedSpecTemplate);
      } catch (final Exception e) {
         throw new GenerationException(e.getMessage());
      }
   }

   private ReverseEngineeringConfiguration getConfiguration() throws GenerationException {
      final ReverseEngineeringConfiguration configuration = new ReverseEngineeringConfiguration();
      configuration.loadPluginParameters(this);
      return configuration;
   }

   private void verifySourceCodePath(final String sourceCodeDirectoryPath) throws GenerationException {
      final File sourceCodeDirectory = new File(sourceCodeDirectoryPath);
      // The checks are ordered so that list() is only called on an existing directory, and a
      // directory with zero entries is rejected just like a missing one.
      if (!sourceCodeDirectory.exists()
          || !sourceCodeDirectory.isDirectory()
          || sourceCodeDirectory.list().length == 0) {
         final String message = "Source code directory does not exist or is empty";
         // REPORT source path not valid
         this.eventHandler.handleError(message, UserReportGenerator.type.DATA);
         throw new GenerationException(message);
      }
   }

   private void saveSpecs(final IInstancesFacade reversedSpec) throws CouldNotSaveSpecsException {
      this.eventHandler.handleInfo("Saving specs file ...", UserReportGenerator.type.PROGRAM);
      setGenerationPercentage(95);
      // May throw CouldNotSaveSpecsException, which generate turns into a GenerationException.
      reversedSpec.saveInstances();
      this.eventHandler.handleInfo(
            "Specs file saved to: " + reversedSpec.getSpecsPath(),
            UserReportGenerator.type.PROGRAM
      );
   }

   @Override
   protected String getPluginXPath() {
      return PLUGIN_XPATH;
   }

   @Override
   public String getId() {
      return PLUGIN_ID;
   }

}
