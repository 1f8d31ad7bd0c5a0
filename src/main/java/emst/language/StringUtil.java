package emst.language;

public class StringUtil {

	/**
	 * The text of the object with every line indented by one tab.
	 */
	public static String nest(Object obj){
		// "a\nb" becomes "\ta\n\tb"; null becomes "\tnull".
		return "\t" + String.valueOf(obj).replace("\n", "\n\t");
	}
}
