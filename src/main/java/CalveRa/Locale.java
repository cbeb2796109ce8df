/*
 * Holds every user-visible label for one language and publishes the instance through the static
 * current field, which the other screens read when they build commands, titles and alerts.
 * CalveRa_2 constructs it once, passing its Motoride.Locale application property, before any
 * command exists. Only the exact value Slovak picks the Slovak texts; any other value, null
 * included, gets the English branch.
 */
package CalveRa;

public class Locale {
    final String[] mainMenuItems;
    final String priceLiter;
    final String newTank;
    final String tacho;
    final String amount;

    final String[] shopMenuItems;
    final String[] shopNames;
    final String price;
    final String priceNotValid;
    final String newPurchase;
    final String newShop;
    final String editShop;
    final String description;
    final String analysis;
    final String error;
    final String warning;
    final String update;
    final String delete;
    final String enter;
    final String select;
    final String back;
    final String add;
    final String quit;
    final String graph;
    final String search;
    final String notFound;
    final String notEmpty;
    final String searchResults;
    final String title;
    final String location;
    final String noData;

    final String monthList;
    final String shopList;
    final String shopName;

    final String weekList;
    final String weekDayList;

    final String totalExpenses;
    final String averageMonthExpenses;
    final String averageWeekExpenses;
    final String lastMonthExpenses;
    final String lastWeekExpenses;
    final String mostExpensivePurchase;
    final String everagePurchase;
    final String[] months;
    final String[] daysOfWeek;
    final String defaultCurrency;
    final String currency;
    final String precision;
    final String[] precisionTypes;
    final String truncateDate;

    /**
     * Both branches set the comma as separator.
     */
    final char  fractionSeparatorChar;
    /**
     * True for Slovak and false for English, while daysOfWeek in both branches starts with Sunday
     * at index 0.
     */
    final boolean weekStartsWithMonday;

    /**
     * Holds the most recently constructed Locale; it is null until the constructor runs, so
     * reading a label before CalveRa_2 builds one throws NullPointerException.
     */
    static Locale current;

    Locale(String locale){
	// Set first, so Locale.current points to this object as soon as it exists. CalveRa_2 reads
	// its command labels from it right after construction.
	current = this;
	// Every field is final, so each branch must assign all of them exactly once or the class does
	// not compile; a new label needs a value in both branches. equals is called on the literal, so
	// a missing property (null) falls through to English.
	if ("Slovak".equals(locale)) {
	    // The fuel-entry labels here match the ones in the else branch, so only the remaining
	    // labels differ by language.
	    mainMenuItems = new String[]{"Tankovanie", "Analyza", "Info"};
	    priceLiter = "Cena za liter";
	    newTank = "Tankovanie";
	    tacho = "Najazdene kilometre";
	    amount = "Natankovanych litrov";

	    shopMenuItems = new String[]{"Nova platba", "Tyzdne", "Mesiace", "Analyza", "Hladaj"};
	    shopNames = new String[]{"domacnost", "mobil", "motorka", "nakupy", "odlozene", "strava", "uroky", "zabava", "ine"};
	    
	    price = "Cena";
	    priceNotValid = "Neplatna cena";
	    newPurchase = "Nova platba";
	    newShop = "Pridaj platbu";
	    editShop = "Zmen platbu";
	    description = "Popis";
	    analysis = "Analyza";
	    error = "Chyba";
	    warning = "Upozornenie";
	    update = "Obnov";
	    delete = "Zmaz";
	    enter = "Vloz";
	    back = "Spet";
	    quit = "Koniec";
	    add = "Vloz";
	    graph = "Graf";
	    search = "Hladaj";
	    select = "Vyber";
	    title = "Motoride";
	    location = "Typ";
	    noData = "Ziadne data";

	    notEmpty = "Uz bolo zadany tento typ platby";
	    notFound= "Nenajdene";
	    searchResults= "Vysledok hladania";

	    monthList = "Mesiace";
	    shopList = "Platby";
	    shopName = "Nazov platby";

	    weekList = "Tyzdne";
	    weekDayList = "Tyzden";

	    totalExpenses = "Vsetky platby za obdobie ";
	    averageMonthExpenses  = "Priemerne mesacne vydaje: ";
	    averageWeekExpenses  = "Priemerne tyzdenne vydaje: ";
	    lastMonthExpenses = "Vydaje za posledny mesiac: ";
	    lastWeekExpenses = "Vydaje za posledny tyzden: ";
	    mostExpensivePurchase = "Najdrahsia platba: ";
	    everagePurchase = "Priemerna platba:";
	    // Twelve month abbreviations, index 0 for January, the same in both branches.
	    months = new String[]{"Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sep", "Oct", "Nov", "dec"};
	    // Seven day names, index 0 for Sunday.
	    daysOfWeek = new String[]{"Ned", "Pon", "Uto", "Str", "Stv", "Pia", "Sob"};
	    precision = "Presnost";
	    // Two entries, the whole unit first and the fraction unit second, in the same order as the
	    // English branch.
	    precisionTypes = new String[]{"koruna", "halier"};
	    defaultCurrency = "Sk";
	    currency = "Mena";
	    truncateDate = "Zrus data starsie ako";
	    fractionSeparatorChar = ',';
	    weekStartsWithMonday = true;
	} else {
	    // Fallback branch for any other property value.
	    mainMenuItems = new String[]{"Tankovanie", "Analyza", "Info"};
	    priceLiter = "Cena za liter";
	    newTank = "Tankovanie";
	    tacho = "Najazdene kilometre";
	    amount = "Natankovanych litrov";

	    shopMenuItems = new String[]{"New purchase", "Weeks", "Months", "Analysis", "Search"};
	    // This list has four entries against nine in the Slovak branch, so code indexing it must
	    // use its own length.
	    shopNames = new String[]{"Nearest supermarket", "ASHAN", "IKEA", "others"};
	
	    price = "Price";
	    priceNotValid = "Price is not valid";
	    newPurchase = "New purchase";
	    newShop = "Add shop";
	    editShop = "Edit shop";
	    description = "Description";
	    analysis = "Analysis";
	    error = "Error";
	    warning = "Warning";
	    update = "Update";
	    delete="Delete";
	    enter = "Enter";
	    back = "Back";
	    quit = "Quit";
	    add = "Add";
	    graph = "Diagram";
	    search = "Search";
	    select = "Select";
	    title = "Motoride";
	    location  = "Location";
	    noData = "No data";

	    notEmpty = "Some purchase were made in this shop";
	    notFound= "Pattern not found";
	    searchResults= "Search results";
	    
	    monthList = "Months";
	    shopList = "Shops";
	    shopName = "Shop name";

	    weekList = "Weeks";
	    weekDayList = "Week";

	    totalExpenses = "All expenses for period ";
	    averageMonthExpenses  = "Average month expenses: ";
	    averageWeekExpenses  = "Average week expenses: ";
	    lastMonthExpenses = "Expenses for last month: ";
	    lastWeekExpenses = "Expenses for last week: ";
	    mostExpensivePurchase = "Most expensive purchase: ";
	    everagePurchase = "Average purchase:";
	    months = new String[]{"Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sep", "Oct", "Nov", "dec"};
	    daysOfWeek = new String[]{"Sun", "Mon", "Tue", "Wed", "Thu", "Fri", "Sat"};
	    precision = "Precision";
	    precisionTypes = new String[]{"dollar", "cent"};
	    fractionSeparatorChar = ',';
	    weekStartsWithMonday = false;
	    // The order of assignments differs from the Slovak branch, which does not matter for final
	    // fields as long as each is set once.
	    defaultCurrency = "$";
	    currency = "Currency";
	    truncateDate = "Remove data older than";
	}
    }
}
