// Stand-in for AustinTab's TabData (me.austinng.austintab), which no registry here serves: one tab's title.
package me.austinng.austintab;

public class TabData {

    final CharSequence title;

    public TabData(CharSequence title) {
        this.title = title;
    }
}
