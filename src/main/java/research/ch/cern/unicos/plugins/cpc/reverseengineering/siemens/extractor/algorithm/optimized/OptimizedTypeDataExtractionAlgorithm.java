/*
 * Reads a text export line by line and hands each line to every injected DataExtractor whose
 * isMatching accepts it. The results go into one DeviceTypeData that all extractors share for the
 * file. Every extractor receives the same BufferedReader, so one that parses a multi-line block
 * advances the reader, and the outer loop then continues after the lines it consumed. The device
 * name passed to the extractors comes from the file name.
 */
package research.ch.cern.unicos.plugins.cpc.reverseengineering.siemens.extractor.algorithm.optimized;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.LinkedHashMap;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import research.ch.cern.unicos.plugins.cpc.reverseengineering.siemens.extractor.algorithm.DataExtractionAlgorithm;
import research.ch.cern.unicos.plugins.cpc.reverseengineering.siemens.extractor.algorithm.DeviceTypeData;
import research.ch.cern.unicos.plugins.cpc.reverseengineering.siemens.extractor.algorithm.optimized.extractors.DataExtractor;
import research.ch.cern.unicos.plugins.cpc.reverseengineering.siemens.extractor.data.InstanceData;

@Named
public class OptimizedTypeDataExtractionAlgorithm implements DataExtractionAlgorithm
{
    /**
     * All DataExtractor beans are injected here, and the list's order decides which extractor sees
     * a line first.
     */
    @Inject
    private List<DataExtractor> extractors;

    @Override
    public LinkedHashMap<String, InstanceData> getInstancesInformation(final File inputFile) throws IOException
    {
        // Drops the last four characters of the file name, so "OnOff.scl" gives "OnOff"; a name
        // shorter than four characters makes substring throw StringIndexOutOfBoundsException.
        final String deviceName = inputFile.getName().substring(0, inputFile.getName().length() - 4);

        final DeviceTypeData instancesInFile = new DeviceTypeData();

        // The reader uses the platform default charset, and try-with-resources closes it even when
        // an extractor throws IOException.
        try (final BufferedReader br = new BufferedReader(new InputStreamReader(new FileInputStream(inputFile))))
        {
            String line;
            while ((line = br.readLine()) != null)
            {
                extractDataStartingFromLine(instancesInFile, br, line, deviceName);
            }
        }

        return instancesInFile.getStoredData();
    }

    private void extractDataStartingFromLine(final DeviceTypeData data,
                                             final BufferedReader br,
                                             final String line,
                                             final String deviceName) throws IOException
    {
        //ask each extractor if it can manage this line;
        for (final DataExtractor extractor : extractors)
        {
            // There is no early exit, so several extractors may handle the same line in list
            // order, and a later one reads from wherever an earlier one left the shared reader.
            if (extractor.isMatching(line))
            {
                extractor.parseDataFromMatchingBlock(data, br, line, deviceName);
            }
        }
    }

}
