package research.ch.cern.unicos.plugins.interfaces;

import java.io.File;

/**
 * Stand-in for the host's framework: the base of a generation plug-in, with the host's run of it.
 */
public abstract class AGenerationPlugin {

   private File applicationFile;

   /**
    * The host's run of a plug-in: the application file is handed in, then the plug-in is
    * initialized and generates.
    */
   public void run(final File applicationFile) throws GenerationException {
      this.applicationFile = applicationFile;
      initializePlugin();
      generate();
   }

   public File getApplicationFile() {
      return applicationFile;
   }

   protected abstract void initializePlugin();

   protected abstract void generate() throws GenerationException;

   public abstract String getId();
}
