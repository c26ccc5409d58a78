package research.ch.cern.unicos.plugins.interfaces;

/**
 * Stand-in for the host's framework: the failure of a plug-in's generation.
 */
public class GenerationException extends Exception {

   public GenerationException(final String message) {
      super(message);
   }
}
