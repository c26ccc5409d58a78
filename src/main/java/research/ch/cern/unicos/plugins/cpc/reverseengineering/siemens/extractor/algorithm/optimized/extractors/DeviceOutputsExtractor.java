/*
 * Handles single-line assignments of the form target.AuposR := source.OutO…. For each one, it
 * records on the source instance that the named output attribute points at the target instance. It
 * reads no further lines from the reader, and it maps the attribute name through EnumNamesMapper
 * with the device name taken from the file.
 */
package research.ch.cern.unicos.plugins.cpc.reverseengineering.siemens.extractor.algorithm.optimized.extractors;

import java.io.BufferedReader;
import java.io.IOException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.inject.Inject;
import javax.inject.Named;

import research.ch.cern.unicos.plugins.cpc.reverseengineering.plc.common.EnumNamesMapper;
import research.ch.cern.unicos.plugins.cpc.reverseengineering.siemens.extractor.algorithm.DeviceTypeData;
import research.ch.cern.unicos.plugins.cpc.reverseengineering.siemens.extractor.data.InstanceData;

@Named
public class DeviceOutputsExtractor implements DataExtractor
{
    @Inject
    private EnumNamesMapper enumNamesMapper;

    /**
     * For DB.DO1.AuposR := V1.OutOV; group 1 is DO1, group 2 is V1 and group 3 is OutOV; the third
     * group must start with OutO or DOutO and runs up to the last semicolon.
     */
    private final Pattern entryPattern = Pattern.compile(".*\\.\"?(.+?)\"?\\.AuposR\\s*:=\\s*\"?(.+?)\"?\\.(D?OutO.*);");

    @Override
    public boolean isMatching(final String line)
    {
        // The same pattern decides both matching and parsing, so every matched line yields exactly
        // one attribute.
        return entryPattern.matcher(line).find();
    }

    @Override
    public void parseDataFromMatchingBlock(final DeviceTypeData instancesInFile,
                                           final BufferedReader br,
                                           final String line,
                                           final String deviceName) throws IOException
    {
        final Matcher m = entryPattern.matcher(line);
        if (m.find())
        {
            final String targetInstanceName = m.group(1);
            final String sourceInstanceName = m.group(2);
            final String attributeName = m.group(3);
            // The data is stored under the right-hand instance, not the one being assigned, and
            // the left-hand name becomes the value.
            final InstanceData instance = instancesInFile.getInstanceData(sourceInstanceName);
            final String templateAttributeName = this.enumNamesMapper.getAttributeName(attributeName, deviceName);
            instance.addData(templateAttributeName, targetInstanceName);
        }
    }
}
