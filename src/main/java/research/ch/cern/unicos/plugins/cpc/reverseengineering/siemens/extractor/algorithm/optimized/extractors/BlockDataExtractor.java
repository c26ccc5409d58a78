/*
 * Parses a DATA_BLOCK section. isMatching recognizes the header line, and
 * parseDataFromMatchingBlock takes the instance name and type from it. It then keeps reading the
 * shared reader for name := value entries until END_DATA_BLOCK or end of file. Each entry name is
 * translated through EnumNamesMapper using the type from the header, and the pairs are added to
 * the record that DeviceTypeData returns for the block's name. Because the block body is consumed
 * here, the caller's loop resumes on the line after the block.
 */
package research.ch.cern.unicos.plugins.cpc.reverseengineering.siemens.extractor.algorithm.optimized.extractors;

import java.io.BufferedReader;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.inject.Inject;
import javax.inject.Named;

import research.ch.cern.unicos.plugins.cpc.reverseengineering.plc.common.EnumNamesMapper;
import research.ch.cern.unicos.plugins.cpc.reverseengineering.siemens.extractor.algorithm.DeviceTypeData;
import research.ch.cern.unicos.plugins.cpc.reverseengineering.siemens.extractor.data.InstanceData;

@Named
public class BlockDataExtractor implements DataExtractor
{
    /**
     * Quotes around both names are optional; for DATA_BLOCK "V1" "CPC_FB_ONOFF", group 1 is V1 and
     * group 2 is ONOFF, the text after CPC_FB_ up to a quote.
     */
    private final Pattern beginPattern = Pattern.compile("DATA_BLOCK \"?(.+?)\"? \"?CPC_FB_([^\"]+)\"?");
    private final Pattern endPattern = Pattern.compile("END_DATA_BLOCK");
    /**
     * Any prefix ending in a dot is dropped; for Cfg.PMaxRan := 100.0; group 1 is "PMaxRan " with
     * the space before := kept by the greedy group, which is why it is trimmed later, and group 2
     * is 100.0.
     */
    private final Pattern entryPattern = Pattern.compile("(?:.+\\.)?(.+)\\s*:=\\s*(.+);");

    @Inject
    private EnumNamesMapper enumNamesMapper;
    
    @Override
    public boolean isMatching(final String line)
    {
        return beginPattern.matcher(line).find();
    }

    @Override
    public void parseDataFromMatchingBlock(final DeviceTypeData instancesInFile, // NOSONAR
    										final BufferedReader br,
                                           final String line,
                                           final String deviceName) throws IOException
    {
        final Matcher m = beginPattern.matcher(line);
        // isMatching did not keep its matcher, so the header is matched again here to read the
        // groups.
        if (m.find())
        {
            final String instanceName = m.group(1).trim();
            final String instanceType = m.group(2);
            final InstanceData instance = instancesInFile.getInstanceData(instanceName);
            final Map<String, String> attributes = extractAttributes(br, instanceType);
            for (final Map.Entry<String, String> attr : attributes.entrySet())
            {
                instance.addData(attr.getKey(), attr.getValue());
            }
        }
    }

    private Map<String, String> extractAttributes(final BufferedReader br, final String instanceType) throws IOException // NOSONAR
    {
        // Because this is a HashMap, a name repeated within one block keeps only its last value,
        // and entries reach addData in hash order rather than file order.
        final Map<String, String> attrs = new HashMap<>();
        String line;
        while ((line = br.readLine()) != null)
        {
            final Matcher entryMatcher = entryPattern.matcher(line);

            if (entryMatcher.find())
            {
                final String attributeName = this.enumNamesMapper.getAttributeName(entryMatcher.group(1).trim(), instanceType);
                final String attributeValue = entryMatcher.group(2);
                attrs.put(attributeName, attributeValue);
                // Entry lines are tested first, so a line that looks like an assignment is never
                // taken as the end marker.
                continue;
            }

            // matches() requires the whole line to be END_DATA_BLOCK, so leading spaces or
            // trailing text keep the loop reading.
            if (endPattern.matcher(line).matches())
            {
                return attrs;
            }
        }
        // Reaching end of file without the marker still returns whatever was gathered.
        return attrs;
    }
}
