/*
 * Handles single-line assignments of an H-prefixed attribute from some instance's PosSt. It
 * stores, on the assigned instance, the name of the instance whose position is read. An optional
 * lowercase "not " before the source is carried into the value. The reader is not used.
 */
package research.ch.cern.unicos.plugins.cpc.reverseengineering.siemens.extractor.algorithm.optimized.extractors;

import java.io.BufferedReader;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.inject.Inject;
import javax.inject.Named;

import research.ch.cern.unicos.plugins.cpc.reverseengineering.plc.common.EnumNamesMapper;
import research.ch.cern.unicos.plugins.cpc.reverseengineering.siemens.extractor.algorithm.DeviceTypeData;
import research.ch.cern.unicos.plugins.cpc.reverseengineering.siemens.extractor.data.InstanceData;

@Named
public class EnvironmentInputsExtractor implements DataExtractor
{
    @Inject
    private EnumNamesMapper enumNamesMapper;

    /**
     * For "V1".HFOn := not DB.DI1.PosSt, group 1 is V1, group 2 is "HFOn " (trimmed below), group
     * 3 is "not " and group 4 is DI1, the segment just before .PosSt; only the lowercase form "not
     * " is captured as group 3.
     */
    private final Pattern entryPattern = Pattern.compile("\"?(.+?)\"?\\.(H.+)\\s*:=\\s*(not )?.*\\.(.+)\\.PosSt");

    @Override
    public boolean isMatching(final String line)
    {
        return entryPattern.matcher(line).find();
    }

    @Override
    public void parseDataFromMatchingBlock(final DeviceTypeData instancesInFile,
                                           final BufferedReader br,
                                           final String line,
                                           final String deviceName)
    {
        final Matcher m = entryPattern.matcher(line);
        if (m.find())
        {
            final String sourceInstanceName = m.group(1);
            final String attributeName = m.group(2).trim();
            final String negation = m.group(3);
            String value = m.group(4);
            if (negation != null)
            {
                // Continuing the example, the value becomes "NOT DI1"; without a negation it is
                // just DI1.
                value = negation.toUpperCase() + value;// the matched negation is lowercase
            }

            final InstanceData instance = instancesInFile.getInstanceData(sourceInstanceName);
            // Unlike the other extractors, this one gives the mapper an empty string instead of a
            // type or device name.
            final String templateAttributeName = this.enumNamesMapper.getAttributeName(attributeName, "");
            instance.addData(templateAttributeName, value);
        }
    }
}
