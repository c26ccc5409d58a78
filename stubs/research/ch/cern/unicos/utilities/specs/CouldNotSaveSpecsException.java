package research.ch.cern.unicos.utilities.specs;

/**
 * Stand-in for the host's framework: the specs file could not be written.
 */
public class CouldNotSaveSpecsException extends Exception {

   public CouldNotSaveSpecsException(final String message) {
      super(message);
   }
}
