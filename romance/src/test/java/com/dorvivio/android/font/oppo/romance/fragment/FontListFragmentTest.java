package com.dorvivio.android.font.oppo.romance.fragment;

import static org.junit.Assert.assertEquals;

import com.dorvivio.android.font.oppo.romance.model.Fonts;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayInputStream;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FontListFragmentTest {

    // a descriptor that fails to parse is skipped, and the next one still lists
    @Test
    public void descriptorThatFailsToParseIsSkipped() {
        FontListFragment.FontParser parser = new FontListFragment().new FontParser();
        parser.parse(new ByteArrayInputStream("<font displayname=\"Broken\"><file>".getBytes()));
        parser.parse(new ByteArrayInputStream(
                "<font displayname=\"Kristi\"><file><filename>Kristi.ttf</filename></file></font>".getBytes()));
        List<Fonts> fonts = parser.getList();
        assertEquals(1, fonts.size());
        assertEquals("Kristi", fonts.get(0).getName());
        assertEquals("Kristi.ttf", fonts.get(0).getTTF());
    }
}
