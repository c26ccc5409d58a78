package research.ch.cern.unicos.plugins.cpc.reverseengineering.siemens.extractor.algorithm.optimized.extractors;

import java.io.BufferedReader;
import java.io.IOException;

import research.ch.cern.unicos.plugins.cpc.reverseengineering.siemens.extractor.algorithm.DeviceTypeData;

/**
 * An extractor shares the reader with the caller. Lines it reads in parseDataFromMatchingBlock are
 * never offered to isMatching by the caller's loop.
 */
public interface DataExtractor
{
    /**
     * Checks if the line contains the specific content that this extractor can manage
     * @param line the line to be checked
     * @return true in case the extractor is able to handle the line, false otherwise
     */
    boolean isMatching(String line);

    /**
     * Parses the data which is available in the file starting from the given line and stores the data in dataContainer
     * @param dataContainer container for the parsed data
     * @param br reader from which the additional data can be extracted as needed
     * @param line line containing the start of the matching block
     * @param deviceName the device name for which the data is parsed
     * @throws IOException exception during the parsing/reading process
     */
    void parseDataFromMatchingBlock(DeviceTypeData dataContainer,
                                    final BufferedReader br,
                                    String line,
                                    String deviceName) throws IOException;
}
