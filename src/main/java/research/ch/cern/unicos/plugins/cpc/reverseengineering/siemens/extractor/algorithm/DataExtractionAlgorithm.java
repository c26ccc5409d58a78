/*
 * Contract for reading an input file into instance data keyed by instance name, in insertion
 * order, with read failures raised as IOException.
 */
package research.ch.cern.unicos.plugins.cpc.reverseengineering.siemens.extractor.algorithm;

import java.io.File;
import java.io.IOException;
import java.util.LinkedHashMap;

import research.ch.cern.unicos.plugins.cpc.reverseengineering.siemens.extractor.data.InstanceData;

public interface DataExtractionAlgorithm {

   LinkedHashMap<String, InstanceData> getInstancesInformation(File inputFile) throws IOException;
}
