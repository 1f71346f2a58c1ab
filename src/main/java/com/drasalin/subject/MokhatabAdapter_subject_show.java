/*
 * Binds a list of Mokhatab items into rows that alternate by position. Even rows use item_sura_one
 * with ViewHolder, and odd rows use item_sura_two with ViewHolder_two. Each item holds a sura and
 * aya number as text. For every row, getView opens a new DBAdapter, reads the aya's Arabic and
 * Persian text from quran_text and the sura name from quran_sura, and writes them into three
 * TextViews. Two font indices from the constructor choose asset typefaces, which are applied only
 * when a row is first inflated; text sizes and the Persian show/hide flag are applied on every
 * bind.
 */
package com.drasalin.subject;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.drasalin.R;

import java.util.List;

/**
 * Adapter whose items are the passed list. getView is fully overridden, so no row comes from
 * ArrayAdapter's own inflation.
 */
public class MokhatabAdapter_subject_show extends ArrayAdapter<Mokhatab> {

    /**
     * Kept for its LayoutInflater, which inflates both row layouts.
     */
    private final Activity activity;
    /**
     * Replaced by a new, opened adapter on every bind and closed before getView returns, so no
     * connection stays open between calls.
     */
    DBAdapter db;
    /**
     * mokhatabha is the item list. ayeha is scratch storage within one bind: it first holds the
     * aya query result and then the sura query result.
     */
    List<Mokhatab> mokhatabha, ayeha;
    /**
     * A show_hide of 0 shows the Persian text and any other value hides it. siz_farsi and
     * siz_arabic go to TextView.setTextSize, which reads them as scaled pixels. fnt_ayah and
     * fnt_tarjomeh are indices into the font switches in getView.
     */
    int show_hide, siz_farsi, siz_arabic, fnt_ayah, fnt_tarjomeh;

    /**
     * Stores the display options as given, with fa stored as show_hide. The same list goes to
     * ArrayAdapter, which takes the row count from it, and is kept here for lookups by position.
     */
    public MokhatabAdapter_subject_show(Activity context, List<Mokhatab> mokhatabha, int fa, int size_arabi, int size_farsi, int font_ayah, int font_tarjomeh) {
        // android.R.id.content is passed where a layout resource is expected. It plays no part in
        // the rows built here, because getView inflates its own layouts.
        super(context, android.R.id.content, mokhatabha);
        this.activity = context;
        this.mokhatabha = mokhatabha;
        this.show_hide = fa;
        this.siz_arabic = size_arabi;
        this.siz_farsi = size_farsi;
        this.fnt_ayah = font_ayah;
        this.fnt_tarjomeh = font_tarjomeh;

    }

    /**
     * Holder for even rows built from item_sura_one. Its class, not only its fields, records which
     * layout a recycled view came from.
     */
    static class ViewHolder {
        TextView txt_farsi;
        TextView txt_name;
        TextView txt_num;
    }

    /**
     * Has the same fields as ViewHolder but is a separate class, so the instanceof test in getView
     * can tell an odd-row view from an even-row one.
     */
    static class ViewHolder_two {
        TextView txt_farsi;
        TextView txt_name;
        TextView txt_num;
    }


    /**
     * Chooses the layout by position parity and reuses the recycled view only when its tag matches
     * that parity's holder class. It then fills the row from two database queries. Example:
     * position 3 gives 3 % 2 == 1, so item_sura_two and ViewHolder_two are used.
     */
    @Override
    public View getView(int position, View view, ViewGroup parent) {

        if (position % 2 == 0) {

            View rowView = view;
            // The adapter reports ArrayAdapter's single view type, so the list may pass back a
            // view built for the other parity. The instanceof check rejects such a view, and a new
            // row is inflated instead.
            if (view == null || !(view.getTag() instanceof ViewHolder)) {
                rowView = activity.getLayoutInflater().inflate(R.layout.item_sura_one, null);
                // configure view holder
                ViewHolder viewHolder = new ViewHolder();
                // Both layouts are read with the same three ids, and txt_num is looked up under
                // text_num.
                viewHolder.txt_name = (TextView) rowView.findViewById(R.id.txt_name);
                viewHolder.txt_farsi = (TextView) rowView.findViewById(R.id.txt_farsi);
                viewHolder.txt_num = (TextView) rowView.findViewById(R.id.text_num);

                // Indices 0 to 11 each map to one asset font for the Arabic text, and any other
                // value keeps the TextView's default typeface. The font file is loaded from assets
                // once per inflated row, not once per bind.
                switch (fnt_ayah) {
                    case 0:
                        viewHolder.txt_name.setTypeface(Typeface.createFromAsset(parent.getContext().getAssets(), "fonts/msuighur.ttf"));
                        break;
                    case 1:
                        viewHolder.txt_name.setTypeface(Typeface.createFromAsset(parent.getContext().getAssets(), "fonts/Arabic_Transparent_Bold.ttf"));
                        break;
                    case 2:
                        viewHolder.txt_name.setTypeface(Typeface.createFromAsset(parent.getContext().getAssets(), "fonts/Arabic_Transparent_Regular.ttf"));
                        break;
                    case 3:
                        viewHolder.txt_name.setTypeface(Typeface.createFromAsset(parent.getContext().getAssets(), "fonts/sakkal_majalla.ttf"));
                        break;
                    case 4:
                        viewHolder.txt_name.setTypeface(Typeface.createFromAsset(parent.getContext().getAssets(), "fonts/me_quran.TTF"));
                        break;
                    case 5:
                        viewHolder.txt_name.setTypeface(Typeface.createFromAsset(parent.getContext().getAssets(), "fonts/tradbdo_1.ttf"));
                        break;
                    case 6:
                        viewHolder.txt_name.setTypeface(Typeface.createFromAsset(parent.getContext().getAssets(), "fonts/trado_1.ttf"));
                        break;
                    case 7:
                        viewHolder.txt_name.setTypeface(Typeface.createFromAsset(parent.getContext().getAssets(), "fonts/KFGQPC_UTHMANIC_SCRIPT_HAFS.ttf"));
                        break;
                    case 8:
                        viewHolder.txt_name.setTypeface(Typeface.createFromAsset(parent.getContext().getAssets(), "fonts/UTHMANTN1_VER10_0.ttf"));
                        break;
                    case 9:
                        viewHolder.txt_name.setTypeface(Typeface.createFromAsset(parent.getContext().getAssets(), "fonts/UTHMANTN1B_VER10_0.ttf"));
                        break;
                    case 10:
                        viewHolder.txt_name.setTypeface(Typeface.createFromAsset(parent.getContext().getAssets(), "fonts/MSHQ.TTF"));
                        break;
                    case 11:
                        viewHolder.txt_name.setTypeface(Typeface.createFromAsset(parent.getContext().getAssets(), "fonts/roboto.regular.ttf"));
                        break;
                }
                // Indices 0 to 12 put one font on both the sura/aya label and the Persian text.
                // Index 0 is the exception and uses two different files. Any other value keeps the
                // default typeface.
                switch (fnt_tarjomeh) {
                    case 0:
                        viewHolder.txt_num.setTypeface(Typeface.createFromAsset(parent.getContext().getAssets(), "fonts/BYEKAN.TTF"));
                        viewHolder.txt_farsi.setTypeface(Typeface.createFromAsset(parent.getContext().getAssets(), "fonts/BYEKANp.TTF"));
                        break;
                    case 1:
                        viewHolder.txt_num.setTypeface(Typeface.createFromAsset(parent.getContext().getAssets(), "fonts/BBADRBD_0.TTF"));
                        viewHolder.txt_farsi.setTypeface(Typeface.createFromAsset(parent.getContext().getAssets(), "fonts/BBADRBD_0.TTF"));
                        break;
                    case 2:
                        viewHolder.txt_num.setTypeface(Typeface.createFromAsset(parent.getContext().getAssets(), "fonts/BDAVAT.TTF"));
                        viewHolder.txt_farsi.setTypeface(Typeface.createFromAsset(parent.getContext().getAssets(), "fonts/BDAVAT.TTF"));
                        break;
                    case 3:
                        viewHolder.txt_num.setTypeface(Typeface.createFromAsset(parent.getContext().getAssets(), "fonts/BKOODKBD.TTF"));
                        viewHolder.txt_farsi.setTypeface(Typeface.createFromAsset(parent.getContext().getAssets(), "fonts/BKOODKBD.TTF"));
                        break;
                    case 4:
                        viewHolder.txt_num.setTypeface(Typeface.createFromAsset(parent.getContext().getAssets(), "fonts/BLOTUSBD_0.TTF"));
                        viewHolder.txt_farsi.setTypeface(Typeface.createFromAsset(parent.getContext().getAssets(), "fonts/BLOTUSBD_0.TTF"));
                        break;
                    case 5:
                        viewHolder.txt_num.setTypeface(Typeface.createFromAsset(parent.getContext().getAssets(), "fonts/BMITRA.TTF"));
                        viewHolder.txt_farsi.setTypeface(Typeface.createFromAsset(parent.getContext().getAssets(), "fonts/BMITRA.TTF"));
                        break;
                    case 6:
                        viewHolder.txt_num.setTypeface(Typeface.createFromAsset(parent.getContext().getAssets(), "fonts/BMITRABD.TTF"));
                        viewHolder.txt_farsi.setTypeface(Typeface.createFromAsset(parent.getContext().getAssets(), "fonts/BMITRABD.TTF"));
                        break;
                    case 7:
                        viewHolder.txt_num.setTypeface(Typeface.createFromAsset(parent.getContext().getAssets(), "fonts/BNazanin.ttf"));
                        viewHolder.txt_farsi.setTypeface(Typeface.createFromAsset(parent.getContext().getAssets(), "fonts/BNazanin.ttf"));
                        break;
                    case 8:
                        viewHolder.txt_num.setTypeface(Typeface.createFromAsset(parent.getContext().getAssets(), "fonts/BNAZNNBD.TTF"));
                        viewHolder.txt_farsi.setTypeface(Typeface.createFromAsset(parent.getContext().getAssets(), "fonts/BNAZNNBD.TTF"));
                        break;
                    case 9:
                        viewHolder.txt_num.setTypeface(Typeface.createFromAsset(parent.getContext().getAssets(), "fonts/BROYA.TTF"));
                        viewHolder.txt_farsi.setTypeface(Typeface.createFromAsset(parent.getContext().getAssets(), "fonts/BROYA.TTF"));
                        break;
                    case 10:
                        viewHolder.txt_num.setTypeface(Typeface.createFromAsset(parent.getContext().getAssets(), "fonts/BROYABD.TTF"));
                        viewHolder.txt_farsi.setTypeface(Typeface.createFromAsset(parent.getContext().getAssets(), "fonts/BROYABD.TTF"));
                        break;
                    case 11:
                        viewHolder.txt_num.setTypeface(Typeface.createFromAsset(parent.getContext().getAssets(), "fonts/BBADR_0.TTF"));
                        viewHolder.txt_farsi.setTypeface(Typeface.createFromAsset(parent.getContext().getAssets(), "fonts/BBADR_0.TTF"));
                        break;
                    case 12:
                        viewHolder.txt_num.setTypeface(Typeface.createFromAsset(parent.getContext().getAssets(), "fonts/MSHQ.TTF"));
                        viewHolder.txt_farsi.setTypeface(Typeface.createFromAsset(parent.getContext().getAssets(), "fonts/MSHQ.TTF"));
                        break;

                }

                // Storing the holder as the tag lets later binds skip findViewById and font
                // loading. The instanceof check reads this tag.
                rowView.setTag(viewHolder);
            }

            // fill data
            ViewHolder holder = (ViewHolder) rowView.getTag();
            // The sura and aya of this item are strings, parsed to int below, so a non-numeric
            // value throws NumberFormatException.
            Mokhatab informations = mokhatabha.get(position);


            // A new DBAdapter is created and opened on every bind of an even row, and closed after
            // the sura lookup.
            db = new DBAdapter(getContext());
            db.open();

            // Only the first returned row is used, and an empty result makes get(0) throw.
            ayeha = db.getAya(Integer.parseInt(informations.getSura()), Integer.parseInt(informations.getAya()), "quran_text");

            Mokhatab values_ayat = ayeha.get(0);
            holder.txt_name.setText(values_ayat.getArabic());
            // Views are reused across items, so each branch sets both the text and the size.
            // Otherwise a recycled row would keep the previous item's Persian text or its size of
            // 0. Hiding clears the text and sets size 0; visibility is left unchanged.
            if (show_hide == 0) {
                holder.txt_farsi.setText(values_ayat.getPersian());
                holder.txt_farsi.setTextSize(siz_farsi);
            } else {
                holder.txt_farsi.setTextSize(0);
                holder.txt_farsi.setText("");
            }
            holder.txt_name.setTextSize(siz_arabic);

            // The second query runs on the same open connection. ayeha now holds the sura rows,
            // while values_ayat still refers to the aya row taken earlier.
            ayeha = db.getsura(Integer.parseInt(informations.getSura()), "quran_sura");
            // The connection closes right after the last query, and the label is built from the
            // list already returned.
            db.close();
            Mokhatab values_sura = ayeha.get(0);

            // Example: sura name N and aya "7" give the label "N : 7".
            holder.txt_num.setText(values_sura.getName() + " : " + values_ayat.getAya());


            // The even-row path ends here; odd rows go through the same steps with the second
            // layout and holder.
            return rowView;
        } else {

            View rowView = view;
            // Mirrors the even-row check, so an untagged view, or one tagged with ViewHolder, is
            // not reused for an odd row.
            if (view == null || !(view.getTag() instanceof ViewHolder_two)) {
                // Inflated with the same three ids read into the holder below as in the even
                // branch.
                rowView = activity.getLayoutInflater().inflate(R.layout.item_sura_two, null);
                // configure view holder
                ViewHolder_two viewHolder = new ViewHolder_two();
                viewHolder.txt_name = (TextView) rowView.findViewById(R.id.txt_name);
                viewHolder.txt_farsi = (TextView) rowView.findViewById(R.id.txt_farsi);
                viewHolder.txt_num = (TextView) rowView.findViewById(R.id.text_num);


                // Same font table as the even branch. Any change to the font list must be made in
                // both places, or even and odd rows render the Arabic text differently.
                switch (fnt_ayah) {
                    case 0:
                        viewHolder.txt_name.setTypeface(Typeface.createFromAsset(parent.getContext().getAssets(), "fonts/msuighur.ttf"));
                        break;
                    case 1:
                        viewHolder.txt_name.setTypeface(Typeface.createFromAsset(parent.getContext().getAssets(), "fonts/Arabic_Transparent_Bold.ttf"));
                        break;
                    case 2:
                        viewHolder.txt_name.setTypeface(Typeface.createFromAsset(parent.getContext().getAssets(), "fonts/Arabic_Transparent_Regular.ttf"));
                        break;
                    case 3:
                        viewHolder.txt_name.setTypeface(Typeface.createFromAsset(parent.getContext().getAssets(), "fonts/sakkal_majalla.ttf"));
                        break;
                    case 4:
                        viewHolder.txt_name.setTypeface(Typeface.createFromAsset(parent.getContext().getAssets(), "fonts/me_quran.TTF"));
                        break;
                    case 5:
                        viewHolder.txt_name.setTypeface(Typeface.createFromAsset(parent.getContext().getAssets(), "fonts/tradbdo_1.ttf"));
                        break;
                    case 6:
                        viewHolder.txt_name.setTypeface(Typeface.createFromAsset(parent.getContext().getAssets(), "fonts/trado_1.ttf"));
                        break;
                    case 7:
                        viewHolder.txt_name.setTypeface(Typeface.createFromAsset(parent.getContext().getAssets(), "fonts/KFGQPC_UTHMANIC_SCRIPT_HAFS.ttf"));
                        break;
                    case 8:
                        viewHolder.txt_name.setTypeface(Typeface.createFromAsset(parent.getContext().getAssets(), "fonts/UTHMANTN1_VER10_0.ttf"));
                        break;
                    case 9:
                        viewHolder.txt_name.setTypeface(Typeface.createFromAsset(parent.getContext().getAssets(), "fonts/UTHMANTN1B_VER10_0.ttf"));
                        break;
                    case 10:
                        viewHolder.txt_name.setTypeface(Typeface.createFromAsset(parent.getContext().getAssets(), "fonts/MSHQ.TTF"));
                        break;
                    case 11:
                        viewHolder.txt_name.setTypeface(Typeface.createFromAsset(parent.getContext().getAssets(), "fonts/roboto.regular.ttf"));
                        break;
                }
                // Same translation font table as the even branch, with index 0 again split between
                // two font files.
                switch (fnt_tarjomeh) {
                    case 0:
                        viewHolder.txt_num.setTypeface(Typeface.createFromAsset(parent.getContext().getAssets(), "fonts/BYEKAN.TTF"));
                        viewHolder.txt_farsi.setTypeface(Typeface.createFromAsset(parent.getContext().getAssets(), "fonts/BYEKANp.TTF"));
                        break;
                    case 1:
                        viewHolder.txt_num.setTypeface(Typeface.createFromAsset(parent.getContext().getAssets(), "fonts/BBADRBD_0.TTF"));
                        viewHolder.txt_farsi.setTypeface(Typeface.createFromAsset(parent.getContext().getAssets(), "fonts/BBADRBD_0.TTF"));
                        break;
                    case 2:
                        viewHolder.txt_num.setTypeface(Typeface.createFromAsset(parent.getContext().getAssets(), "fonts/BDAVAT.TTF"));
                        viewHolder.txt_farsi.setTypeface(Typeface.createFromAsset(parent.getContext().getAssets(), "fonts/BDAVAT.TTF"));
                        break;
                    case 3:
                        viewHolder.txt_num.setTypeface(Typeface.createFromAsset(parent.getContext().getAssets(), "fonts/BKOODKBD.TTF"));
                        viewHolder.txt_farsi.setTypeface(Typeface.createFromAsset(parent.getContext().getAssets(), "fonts/BKOODKBD.TTF"));
                        break;
                    case 4:
                        viewHolder.txt_num.setTypeface(Typeface.createFromAsset(parent.getContext().getAssets(), "fonts/BLOTUSBD_0.TTF"));
                        viewHolder.txt_farsi.setTypeface(Typeface.createFromAsset(parent.getContext().getAssets(), "fonts/BLOTUSBD_0.TTF"));
                        break;
                    case 5:
                        viewHolder.txt_num.setTypeface(Typeface.createFromAsset(parent.getContext().getAssets(), "fonts/BMITRA.TTF"));
                        viewHolder.txt_farsi.setTypeface(Typeface.createFromAsset(parent.getContext().getAssets(), "fonts/BMITRA.TTF"));
                        break;
                    case 6:
                        viewHolder.txt_num.setTypeface(Typeface.createFromAsset(parent.getContext().getAssets(), "fonts/BMITRABD.TTF"));
                        viewHolder.txt_farsi.setTypeface(Typeface.createFromAsset(parent.getContext().getAssets(), "fonts/BMITRABD.TTF"));
                        break;
                    case 7:
                        viewHolder.txt_num.setTypeface(Typeface.createFromAsset(parent.getContext().getAssets(), "fonts/BNazanin.ttf"));
                        viewHolder.txt_farsi.setTypeface(Typeface.createFromAsset(parent.getContext().getAssets(), "fonts/BNazanin.ttf"));
                        break;
                    case 8:
                        viewHolder.txt_num.setTypeface(Typeface.createFromAsset(parent.getContext().getAssets(), "fonts/BNAZNNBD.TTF"));
                        viewHolder.txt_farsi.setTypeface(Typeface.createFromAsset(parent.getContext().getAssets(), "fonts/BNAZNNBD.TTF"));
                        break;
                    case 9:
                        viewHolder.txt_num.setTypeface(Typeface.createFromAsset(parent.getContext().getAssets(), "fonts/BROYA.TTF"));
                        viewHolder.txt_farsi.setTypeface(Typeface.createFromAsset(parent.getContext().getAssets(), "fonts/BROYA.TTF"));
                        break;
                    case 10:
                        viewHolder.txt_num.setTypeface(Typeface.createFromAsset(parent.getContext().getAssets(), "fonts/BROYABD.TTF"));
                        viewHolder.txt_farsi.setTypeface(Typeface.createFromAsset(parent.getContext().getAssets(), "fonts/BROYABD.TTF"));
                        break;
                    case 11:
                        viewHolder.txt_num.setTypeface(Typeface.createFromAsset(parent.getContext().getAssets(), "fonts/BBADR_0.TTF"));
                        viewHolder.txt_farsi.setTypeface(Typeface.createFromAsset(parent.getContext().getAssets(), "fonts/BBADR_0.TTF"));
                        break;
                    case 12:
                        viewHolder.txt_num.setTypeface(Typeface.createFromAsset(parent.getContext().getAssets(), "fonts/MSHQ.TTF"));
                        viewHolder.txt_farsi.setTypeface(Typeface.createFromAsset(parent.getContext().getAssets(), "fonts/MSHQ.TTF"));
                        break;

                }


                // The tag marks this view as an odd row for the recycling check above.
                rowView.setTag(viewHolder);
            }

            // fill data
            ViewHolder_two holder = (ViewHolder_two) rowView.getTag();
            // The fill steps below match the even branch line for line; only the holder type
            // differs.
            Mokhatab informations = mokhatabha.get(position);


            // As in the even branch, a connection is opened for each bind, so every row bound
            // while scrolling runs two queries.
            db = new DBAdapter(getContext());
            db.open();

            // Same parsing and first-row access as the even branch, so a non-numeric field or an
            // empty result fails here in the same way.
            ayeha = db.getAya(Integer.parseInt(informations.getSura()), Integer.parseInt(informations.getAya()), "quran_text");

            Mokhatab values_ayat = ayeha.get(0);
            holder.txt_name.setText(values_ayat.getArabic());
            // Both text and size are set in each case because the holder's views are reused across
            // items.
            if (show_hide == 0) {
                holder.txt_farsi.setText(values_ayat.getPersian());
                holder.txt_farsi.setTextSize(siz_farsi);
            } else {
                holder.txt_farsi.setTextSize(0);
                holder.txt_farsi.setText("");
            }
            holder.txt_name.setTextSize(siz_arabic);

            // quran_sura is queried by sura number alone; the aya number plays no part in the
            // name.
            ayeha = db.getsura(Integer.parseInt(informations.getSura()), "quran_sura");
            db.close();
            // Only the first sura row is read, and an empty result throws here.
            Mokhatab values_sura = ayeha.get(0);

            // The label is the sura name, a spaced colon, then the aya field of the quran_text row
            // rather than the aya string on the list item.
            holder.txt_num.setText(values_sura.getName() + " : " + values_ayat.getAya());


            // Returns either the recycled odd-row view or the newly inflated one, now filled.
            return rowView;
        }

    }


}
