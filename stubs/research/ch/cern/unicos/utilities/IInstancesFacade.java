package research.ch.cern.unicos.utilities;

import research.ch.cern.unicos.utilities.specs.CouldNotSaveSpecsException;

/**
 * Stand-in for the host's framework: a specs file's instances, ready to be saved.
 */
public interface IInstancesFacade {

   void saveInstances() throws CouldNotSaveSpecsException;

   String getSpecsPath();
}
