/*
 * Holds a 73-book scripture catalogue as parallel tables indexed by book position, and starts the
 * program from main. Every table is ordered the same way, so one index picks the same book from
 * each. For example, position 0 gives the abbreviations gen, gn and gn, the title 1.創世紀 and the
 * m_book row numbered 1. Position 22 gives psa, ps and ps, and a chapter range of 1 to 151. The
 * class is itself the window and every listener it implements, so one instance can receive print
 * requests and UI events, and all of them read these shared tables.
 */
import java.awt.event.ActionListener;
import java.awt.event.ItemListener;
import java.awt.event.MouseListener;
import java.awt.print.Printable;
import java.util.Vector;
import javax.swing.JFrame;
import javax.swing.event.CaretListener;
import javax.swing.event.HyperlinkListener;
import javax.swing.event.PopupMenuListener;

/**
 * Extending JFrame makes each instance a top-level window. Implementing Printable means the class
 * must supply print(Graphics, PageFormat, int). Implementing the six listener interfaces lets this
 * one object be registered for action, item, popup-menu, mouse, caret and hyperlink events. Those
 * handlers then run on the Swing event thread and see the same fields. Any new table added here
 * must keep all 73 positions in the same order as the others, or a lookup by index will pair the
 * wrong book across tables.
 */
class Ebd1010 extends JFrame implements Printable, ActionListener,
		ItemListener, PopupMenuListener, MouseListener, CaretListener,
		HyperlinkListener

{

	// book file-name abbreviations, one per book in canonical order
	String[] filelist3 = { "gen", "exo", "lev", "num", "deu", "jos", "jdg",
			"rut", "1sam", "2sam", "1kin", "2kin", "1chr", "2chr", "1esd",
			"2esd", "tob", "jud", "est", "1mac", "2mac", "job", "psa", "pro",
			"ecc", "son", "wis", "sir", "isa", "jer", "lam", "bar", "eze",
			"dan", "hos", "jol", "ams", "ob", "joa", "mic", "nah", "hab",
			"zep", "hag", "zec", "mal", "mt", "mk", "lk", "jo", "acts", "rom",
			"1cor", "2cor", "gal", "eph", "phi", "col", "1the", "2the", "1tim",
			"2tim", "tit", "phl", "heb", "jam", "1pet", "2pet", "1joh", "2joh",
			"3joh", "jude", "rev" };
	/**
	 * This is a second abbreviation scheme over the same 73 positions, and it does not always
	 * agree with filelist3 on which name a position gets. At position 14 it holds "ezr" where
	 * filelist3 holds "1esd", and at position 15 it holds "neh" where filelist3 holds "2esd". Code
	 * must therefore take names from the list that matches the naming scheme in use, rather than
	 * mixing lists.
	 */
	String[] filelist5 = { "gn", "ex", "lv", "nm", "dt", "jos", "jgs", "ru",
			"1sm", "2sm", "1kgs", "2kgs", "1chr", "2chr", "ezr", "neh", "tb",
			"jdt", "est", "1mc", "2mc", "jb", "ps", "prv", "eccl", "sng",
			"wis", "sir", "is", "jer", "lam", "bar", "ezk", "dn", "hos", "jl",
			"am", "ob", "jon", "mi", "na", "hb", "zep", "hg", "zec", "mal",
			"mt", "mk", "lk", "jn", "acts", "rom", "1cor", "2cor", "gal",
			"eph", "phil", "col", "1thes", "2thes", "1tm", "2tm", "ti", "phlm",
			"heb", "jas", "1pt", "2pt", "1jn", "2jn", "3jn", "jude", "re" };
	/**
	 * This is a third scheme, again with 73 entries in the same book order. Entries are kept
	 * exactly as written, including "Qo" at position 24 with a capital letter. A case-sensitive
	 * comparison such as String.equals matches that entry only in that exact form.
	 */
	String[] filelist2 = { "gn", "ex", "lv", "nb", "dt", "jos", "jg", "rt",
			"1s", "2s", "1k", "2k", "1ch", "2ch", "ezr", "ne", "tb", "jdt",
			"est", "1m", "2m", "jb", "ps", "pr", "Qo", "sg", "ws", "si", "is",
			"jr", "lm", "ba", "ezk", "dn", "hos", "jl", "am", "ob", "jon",
			"mi", "na", "hab", "zp", "hg", "zc", "ml", "mt", "mk", "lk", "jn",
			"ac", "rm", "1co", "2co", "ga", "ep", "ph", "col", "1th", "2th",
			"1tm", "2tm", "tt", "phm", "heb", "jm", "1p", "2p", "1jn", "2jn",
			"3jn", "jude", "rv" };

	// numbered book titles with their selection state
	private Object filelist4[][] = {

	{ "1.創世紀", new Boolean(true) }, { "2.出谷紀", new Boolean(true) },
			{ "3.肋未紀", new Boolean(true) }, { "4.戶籍紀", new Boolean(true) },
			{ "5.申命紀", new Boolean(true) }, { "6.若蘇厄書", new Boolean(true) },
			{ "7.民長紀", new Boolean(true) }, { "8.盧德傳", new Boolean(true) },
			{ "9.撒慕爾紀上", new Boolean(true) },
			{ "10.撒慕爾紀下", new Boolean(true) },
			{ "11.列王紀上", new Boolean(true) },
			{ "12.列王紀下", new Boolean(true) },
			{ "13.編年紀上", new Boolean(true) },
			{ "14.編年紀下", new Boolean(true) },
			{ "15.厄斯德拉上", new Boolean(true) },
			{ "16.厄斯德拉下", new Boolean(true) },
			{ "17.多俾亞傳", new Boolean(true) },
			{ "18.友弟德傳", new Boolean(true) },
			{ "19.艾斯德爾", new Boolean(true) }, { "20.瑪加伯上", new Boolean(true) },
			{ "21.瑪加伯下", new Boolean(true) }, { "22.約伯傳", new Boolean(true) },
			{ "23.聖詠集", new Boolean(true) }, { "24.箴言", new Boolean(true) },
			{ "25.訓道篇", new Boolean(true) }, { "26.雅歌", new Boolean(true) },
			{ "27.智慧篇", new Boolean(true) }, { "28.德訓篇", new Boolean(true) },
			{ "29.依撒意亞", new Boolean(true) },
			{ "30.耶肋米亞", new Boolean(true) },
			{ "31.耶肋米亞哀歌", new Boolean(true) },
			{ "32.巴路克", new Boolean(true) }, { "33.厄則克耳", new Boolean(true) },
			{ "34.達尼爾", new Boolean(true) }, { "35.歐瑟亞", new Boolean(true) },
			{ "36.岳厄爾", new Boolean(true) }, { "37.亞毛斯", new Boolean(true) },
			{ "38.亞北底亞", new Boolean(true) }, { "39.約納", new Boolean(true) },
			{ "40.米該亞", new Boolean(true) }, { "41.納鴻", new Boolean(true) },
			{ "42.哈巴谷", new Boolean(true) }, { "43.索福尼亞", new Boolean(true) },
			{ "44.哈蓋", new Boolean(true) }, { "45.匝加利亞", new Boolean(true) },
			{ "46.瑪拉基亞", new Boolean(true) }, { "47.瑪竇福音", new Boolean(true) },
			{ "48.馬爾谷福音", new Boolean(true) }, { "49.路加福音", new Boolean(true) },
			{ "50.若望福音", new Boolean(true) },
			{ "51.宗徒大事錄", new Boolean(true) }, { "52.羅馬書", new Boolean(true) },
			{ "53.格林多前書", new Boolean(true) },
			{ "54.格林多後書", new Boolean(true) }, { "55.迦拉達書", new Boolean(true) },
			{ "56.厄弗所書", new Boolean(true) }, { "57.斐理伯書", new Boolean(true) },
			{ "58.哥羅森書", new Boolean(true) },
			{ "59.得撒洛尼前書", new Boolean(true) },
			{ "60.得撒洛尼後書", new Boolean(true) },
			{ "61.弟茂德前書", new Boolean(true) },
			{ "62.弟茂德後書", new Boolean(true) }, { "63.弟鐸書", new Boolean(true) },
			{ "64.費肋孟書", new Boolean(true) }, { "65.希伯來書", new Boolean(true) },
			{ "66.雅各伯書", new Boolean(true) },
			{ "67.伯多祿前書", new Boolean(true) },
			{ "68.伯多祿後書", new Boolean(true) },
			{ "69.若望一書", new Boolean(true) }, { "70.若望二書", new Boolean(true) },
			{ "71.若望三書", new Boolean(true) }, { "72.猶達書", new Boolean(true) },
			{ "73.默示錄", new Boolean(true) },

	};

	// book number, short name, full name, first chapter, last chapter
	private String[][] m_book = {

	{ "1", "創", "創世紀", "1", "50" }, { "2", "出", "出谷紀", "1", "40" },
			{ "3", "肋", "肋未紀", "1", "27" }, { "4", "戶", "戶籍紀", "1", "37" },
			{ "5", "申", "申命紀", "1", "34" }, { "6", "蘇", "若蘇厄書", "1", "24" },
			{ "7", "民", "民長紀", "1", "21" }, { "8", "盧", "盧德傳", "1", "4" },
			{ "9", "撒上", "撒慕爾紀上", "1", "31" }, { "10", "撒下", "撒慕爾紀下", "1", "24" },
			{ "11", "列上", "列王紀上", "1", "22" }, { "12", "列下", "列王紀下", "1", "25" },
			{ "13", "編上", "編年紀上", "1", "29" }, { "14", "編下", "編年紀下", "1", "36" },
			{ "15", "厄上", "厄斯德拉上", "1", "10" }, { "16", "厄下", "厄斯德拉下", "1", "13" },
			{ "17", "多", "多俾亞傳", "1", "14" }, { "18", "友", "友弟德傳", "1", "16" },
			{ "19", "艾", "艾斯德爾傳", "1", "10" }, { "20", "加上", "瑪加伯上", "1", "16" },
			{ "21", "加下", "瑪加伯下", "1", "15" }, { "22", "約", "約伯傳", "1", "42" },
			{ "23", "詠", "聖詠集", "1", "151" }, { "24", "箴", "箴言", "1", "31" },
			{ "25", "訓", "訓道篇", "1", "12" }, { "26", "歌", "雅歌", "1", "8" },
			{ "27", "智", "智慧篇", "1", "19" }, { "28", "德", "德訓篇", "1", "51" },
			{ "29", "依", "依撒意亞", "1", "66" }, { "30", "耶", "耶肋米亞", "1", "52" },
			{ "31", "哀", "哀歌", "1", "5" }, { "32", "巴", "巴路克", "1", "6" },
			{ "33", "則", "厄則克耳", "1", "48" }, { "34", "達", "達尼爾", "1", "14" },
			{ "35", "歐", "歐瑟亞", "1", "14" }, { "36", "岳", "岳厄爾", "1", "4" },
			{ "37", "亞", "亞毛斯", "1", "9" }, { "38", "北", "亞北底亞", "1", "1" },
			{ "39", "納", "約納", "1", "4" }, { "40", "米", "米該亞", "1", "7" },
			{ "41", "鴻", "納鴻", "1", "3" }, { "42", "哈", "哈巴谷", "1", "3" },
			{ "43", "索", "索福尼亞", "1", "3" }, { "44", "蓋", "哈蓋", "1", "2" },
			{ "45", "匝", "匝加利亞", "1", "14" }, { "46", "拉", "瑪拉基亞", "1", "3" },
			{ "47", "瑪", "瑪竇福音", "1", "28" }, { "48", "谷", "馬爾谷福音", "1", "16" },
			{ "49", "路", "路加福音", "1", "24" }, { "50", "若", "若望福音", "1", "21" },
			{ "51", "宗", "宗徒大事錄", "1", "28" }, { "52", "羅", "羅馬書", "1", "16" },
			{ "53", "格前", "格林多前書", "1", "16" }, { "54", "格後", "格林多後書", "1", "13" },
			{ "55", "迦", "迦拉達書", "1", "6" }, { "56", "弗", "厄弗所書", "1", "6" },
			{ "57", "斐", "斐理伯書", "1", "4" }, { "58", "哥", "哥羅森書", "1", "4" },
			{ "59", "得前", "得撒洛尼前書", "1", "5" }, { "60", "得後", "得撒洛尼後書", "1", "3" },
			{ "61", "弟前", "弟茂德前書", "1", "6" }, { "62", "弟後", "弟茂德後書", "1", "4" },
			{ "63", "鐸", "弟鐸書", "1", "3" }, { "64", "費", "費肋孟書", "1", "1" },
			{ "65", "希", "希伯來書", "1", "13" }, { "66", "雅", "雅各伯書", "1", "5" },
			{ "67", "伯前", "伯多祿前書", "1", "5" }, { "68", "伯後", "伯多祿後書", "1", "3" },
			{ "69", "若一", "若望一書", "1", "5" }, { "70", "若二", "若望二書", "1", "1" },
			{ "71", "若三", "若望三書", "1", "1" }, { "72", "猶", "猶達書", "1", "1" },
			{ "73", "默", "默示錄", "1", "22" },

	};

	/**
	 * The Vector is raw, so its elements come back typed as Object and must be cast by whoever
	 * reads them. Its methods are synchronized, so single calls are atomic, but a sequence of
	 * calls is not. The field has no initializer, so it stays null until something assigns it.
	 */
	private Vector m_lines;

	/**
	 * As a public static final int with a constant initializer, this is a compile-time constant.
	 * Other classes that read Ebd1010.TAB_SIZE have the value 4 copied in when they are compiled,
	 * so changing it requires recompiling those classes too.
	 */
	public static final int TAB_SIZE = 4;

	/**
	 * main builds one instance and keeps no reference to it, then returns at once. Anything the
	 * program does afterwards must therefore be started during construction.
	 */
	public static void main(String[] args) {
		new Ebd1010();

	}

}
