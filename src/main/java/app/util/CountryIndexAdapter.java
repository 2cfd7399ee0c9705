/*
 * Backs a country list with a fast-scroll index. setCountries adds each country to the adapter and
 * fills two insertion-ordered maps: one from an uppercase initial letter to its first position,
 * and one from display name to position. It then copies the letters, in first-seen order, into the
 * sections array. The SectionIndexer methods, getCount and getPositionForCountry read only these
 * maps and that array, so before setCountries runs they report no sections and position 0.
 */
package app.util;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.SectionIndexer;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

public final class CountryIndexAdapter extends ArrayAdapter<CountryLocale>
        implements SectionIndexer
{
    public String[] sections;
    public final HashMap<String, Integer> letterPositions = new LinkedHashMap<>();
    public final HashMap<String, Integer> countryPositions = new LinkedHashMap<>();
    
    public CountryIndexAdapter(Context context)
    {
        super(context, ResourceIdsPrimary.countryListItem, android.R.id.text1);
    }

    public void setCountries(List<CountryLocale> countries)
    {
        int i = 0;
        for (CountryLocale country : countries)
        {
            // first position of each initial letter
            String countryLetter = country.getLocale().getDisplayCountry()
                    .substring(0, 1).toUpperCase(Locale.getDefault());
            // Only the first country with a given letter is recorded. Every display name must be
            // non-empty, or substring throws.
            if (!letterPositions.containsKey(countryLetter))
            {
                letterPositions.put(countryLetter, i);
            }
            // A repeated display name keeps its last position.
            countryPositions.put(country.getLocale().getDisplayCountry(), i);
            i++;

            add(country);
        }

        // an array to hold our section letters
        sections = new String[letterPositions.size()];
        letterPositions.keySet().toArray(sections);

        notifyDataSetChanged();
    }

    @Override
    public int getCount()
    {
        // The count comes from the name map, not from the items added to the adapter.
        return countryPositions.size();
    }

    @Override
    public Object[] getSections()
    {
        return sections;
    }

    @Override
    public int getPositionForSection(int sectionIndex)
    {
        if (sections == null)
            return 0;

        // Indexes at or below zero map to position 0, and indexes past the end map to the start of
        // the last section.
        if (sectionIndex <= 0)
            return 0;

        if (sectionIndex >= sections.length)
            sectionIndex = sections.length - 1;

        return letterPositions.get(sections[sectionIndex]);
    }

    @Override
    public int getSectionForPosition(int position)
    {
        if (sections == null)
            return 0;

        // Finds the first section that starts after the position and returns the one before it.
        // With A at 0 and B at 5, position 3 stops at i=1 and returns 0.
        for (int i = 0; i < sections.length; i++)
        {
            if (getPositionForSection(i) > position)
                return i - 1;
        }

        return Math.max(sections.length - 1, 0);
    }

    public int getPositionForCountry(String countryName)
    {
        Integer pos = countryPositions.get(countryName);
        // An unknown name falls back to position 0.
        if (pos == null)
            return 0;

        return pos;
    }
}
