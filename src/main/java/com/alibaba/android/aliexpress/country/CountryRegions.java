/*
 * Supplies the fixed option lists for a two-level country and region choice: getCountries returns
 * every country entry, supportsRegions says whether a country code has a second-level list, and
 * getRegions returns that list or null. Each call builds a new ArrayList of new CountryEntry
 * objects from literal pairs, so a caller may add, remove or reorder what it gets without changing
 * what later calls return. Every list returned here begins with an entry whose first argument is
 * DEFAULT_CODE, a prompt rather than a real place. The seven codes accepted by supportsRegions are
 * exactly the seven that getRegions has branches for, and each of them is also the first argument
 * of a country entry, so a code taken from the country list can be passed straight to the other
 * two methods.
 */
package com.alibaba.android.aliexpress.country;

import java.util.ArrayList;
import java.util.List;

/**
 * Has only static members and declares no constructor, so Java still supplies a public no-argument
 * one; nothing in the class needs or uses an instance.
 */
public final class CountryRegions {

	// Code of the "Please select" entry at the top of every list
	public static String DEFAULT_CODE = "DEFAULT";

	/**
	 * Returns a raw List whose elements are all CountryEntry objects, so callers must cast each
	 * element; the list is rebuilt from scratch on every call and holds the prompt entry at index
	 * 0 followed by 254 country entries. The method takes no input and has no failure path.
	 */
	public static List getCountries()
	{
		// The list ends with 255 elements (one prompt plus 254 countries), so the capacity of 256
		// holds them all without the ArrayList growing its backing array; adding more than one
		// further entry would make it grow, which only costs a copy.
		List<CountryEntry> result = new ArrayList<CountryEntry>(256);

		// Adding the prompt first keeps it at index 0 of the returned list, ahead of every real
		// country, and its code is whatever DEFAULT_CODE holds at the moment of the call.
		result.add( new CountryEntry(DEFAULT_CODE,"Please select a Country/Region"));
       // From here on, entries appear in ascending order of their second argument, from
       // Afghanistan to Zimbabwe, and the list is returned in exactly this written order with no
       // sorting step. The first argument is the code: most are two capital letters, but some have
       // three letters and one is the word Other, so code that stores or checks these values must
       // not assume a fixed length of two.
       result.add(new CountryEntry("AF","Afghanistan"));
       // One of the three-letter codes; it is matched like any other code, and supportsRegions and
       // getRegions return false and null for it.
       result.add(new CountryEntry("ALA","Aland Islands"));
       result.add(new CountryEntry("AL","Albania"));
       result.add(new CountryEntry("GBA","Alderney"));
       result.add(new CountryEntry("DZ","Algeria"));
       result.add(new CountryEntry("AS","American Samoa"));
       result.add(new CountryEntry("AD","Andorra"));
       result.add(new CountryEntry("AO","Angola"));
       result.add(new CountryEntry("AI","Anguilla"));
       result.add(new CountryEntry("AQ","Antarctica"));
       result.add(new CountryEntry("AG","Antigua and Barbuda"));
       result.add(new CountryEntry("AR","Argentina"));
       result.add(new CountryEntry("AM","Armenia"));
       result.add(new CountryEntry("AW","Aruba"));
       // Another three-letter code; these entries sit among the two-letter ones by name order, not
       // grouped by code length.
       result.add(new CountryEntry("ASC","Ascension Island"));
       // One of the seven codes that supportsRegions accepts; getRegions returns its list of eight
       // territories plus the prompt.
       result.add(new CountryEntry("AU","Australia"));
       result.add(new CountryEntry("AT","Austria"));
       result.add(new CountryEntry("AZ","Azerbaijan"));
       result.add(new CountryEntry("BS","Bahamas"));
       result.add(new CountryEntry("BH","Bahrain"));
       result.add(new CountryEntry("BD","Bangladesh"));
       result.add(new CountryEntry("BB","Barbados"));
       result.add(new CountryEntry("BY","Belarus"));
       result.add(new CountryEntry("BE","Belgium"));
       result.add(new CountryEntry("BZ","Belize"));
       result.add(new CountryEntry("BJ","Benin"));
       result.add(new CountryEntry("BM","Bermuda"));
       result.add(new CountryEntry("BT","Bhutan"));
       result.add(new CountryEntry("BO","Bolivia"));
       result.add(new CountryEntry("BA","Bosnia and Herzegovina"));
       result.add(new CountryEntry("BW","Botswana"));
       result.add(new CountryEntry("BV","Bouvet Island"));
       result.add(new CountryEntry("BR","Brazil"));
       result.add(new CountryEntry("IO","British Indian Ocean Territory"));
       result.add(new CountryEntry("BN","Brunei Darussalam"));
       result.add(new CountryEntry("BG","Bulgaria"));
       result.add(new CountryEntry("BF","Burkina Faso"));
       result.add(new CountryEntry("BI","Burundi"));
       result.add(new CountryEntry("KH","Cambodia"));
       result.add(new CountryEntry("CM","Cameroon"));
       // Accepted by supportsRegions; getRegions returns thirteen provinces and territories plus
       // the prompt for this code.
       result.add(new CountryEntry("CA","Canada"));
       result.add(new CountryEntry("CV","Cape Verde"));
       result.add(new CountryEntry("KY","Cayman Islands"));
       result.add(new CountryEntry("CF","Central African Republic"));
       result.add(new CountryEntry("TD","Chad"));
       result.add(new CountryEntry("CL","Chile"));
       // Accepted by supportsRegions; getRegions returns thirty-one entries plus the prompt for
       // this code.
       result.add(new CountryEntry("CN","China (Mainland)"));
       result.add(new CountryEntry("CX","Christmas Island"));
       result.add(new CountryEntry("CC","Cocos (Keeling) Islands"));
       result.add(new CountryEntry("CO","Colombia"));
       result.add(new CountryEntry("KM","Comoros"));
		 // This entry and the next share the same leading text, so only their codes and the rest
		 // of their names tell them apart; anything that matches on the start of the second
		 // argument would find both.
		 result.add(new CountryEntry("ZR", "Congo, The Democratic Republic Of The"));
       result.add(new CountryEntry("CG","Congo, The Republic of Congo"));
       result.add(new CountryEntry("CK","Cook Islands"));
       result.add(new CountryEntry("CR","Costa Rica"));
		 result.add(new CountryEntry("CI","Cote D'Ivoire"));
       result.add(new CountryEntry("HR","Croatia (local name: Hrvatska)"));
       result.add(new CountryEntry("CU","Cuba"));
       result.add(new CountryEntry("CY","Cyprus"));
       result.add(new CountryEntry("CZ","Czech Republic"));
       result.add(new CountryEntry("DK","Denmark"));
       result.add(new CountryEntry("DJ","Djibouti"));
       result.add(new CountryEntry("DM","Dominica"));
       result.add(new CountryEntry("DO","Dominican Republic"));
       result.add(new CountryEntry("TP","East Timor"));
       result.add(new CountryEntry("EC","Ecuador"));
       result.add(new CountryEntry("EG","Egypt"));
       result.add(new CountryEntry("SV","El Salvador"));
       result.add(new CountryEntry("GQ","Equatorial Guinea"));
       result.add(new CountryEntry("ER","Eritrea"));
       result.add(new CountryEntry("EE","Estonia"));
       result.add(new CountryEntry("ET","Ethiopia"));
       result.add(new CountryEntry("FK","Falkland Islands (Malvinas)"));
       result.add(new CountryEntry("FO","Faroe Islands"));
       result.add(new CountryEntry("FJ","Fiji"));
       result.add(new CountryEntry("FI","Finland"));
       result.add(new CountryEntry("FR","France"));
       result.add(new CountryEntry("FX","France Metropolitan"));
       result.add(new CountryEntry("GF","French Guiana"));
       result.add(new CountryEntry("PF","French Polynesia"));
       result.add(new CountryEntry("TF","French Southern Territories"));
       result.add(new CountryEntry("GA","Gabon"));
       result.add(new CountryEntry("GM","Gambia"));
       result.add(new CountryEntry("GE","Georgia"));
       result.add(new CountryEntry("DE","Germany"));
       result.add(new CountryEntry("GH","Ghana"));
       result.add(new CountryEntry("GI","Gibraltar"));
       result.add(new CountryEntry("GR","Greece"));
       result.add(new CountryEntry("GL","Greenland"));
       result.add(new CountryEntry("GD","Grenada"));
       result.add(new CountryEntry("GP","Guadeloupe"));
       result.add(new CountryEntry("GU","Guam"));
       result.add(new CountryEntry("GT","Guatemala"));
       // Guernsey has its own country code here and also appears as a region under the UK list, so
       // the same place can be chosen either way and the two selections carry different codes.
       result.add(new CountryEntry("GGY","Guernsey"));
       result.add(new CountryEntry("GN","Guinea"));
       result.add(new CountryEntry("GW","Guinea-Bissau"));
       result.add(new CountryEntry("GY","Guyana"));
       result.add(new CountryEntry("HT","Haiti"));
       result.add(new CountryEntry("HM","Heard and Mc Donald Islands"));
       result.add(new CountryEntry("HN","Honduras"));
       result.add(new CountryEntry("HK","Hong Kong"));
       result.add(new CountryEntry("HU","Hungary"));
       result.add(new CountryEntry("IS","Iceland"));
       // Accepted by supportsRegions; getRegions returns thirty-five states and territories plus
       // the prompt for this code.
       result.add(new CountryEntry("IN","India"));
       result.add(new CountryEntry("ID","Indonesia"));
       result.add(new CountryEntry("IR","Iran (Islamic Republic of)"));
       result.add(new CountryEntry("IQ","Iraq"));
       result.add(new CountryEntry("IE","Ireland"));
       result.add(new CountryEntry("IM","Isle of Man"));
       result.add(new CountryEntry("IL","Israel"));
       result.add(new CountryEntry("IT","Italy"));
       result.add(new CountryEntry("JM","Jamaica"));
       result.add(new CountryEntry("JP","Japan"));
       // Jersey also appears both here, with its own three-letter code, and as a region inside the
       // UK list, just as Guernsey does.
       result.add(new CountryEntry("JEY","Jersey"));
       result.add(new CountryEntry("JO","Jordan"));
       result.add(new CountryEntry("KZ","Kazakhstan"));
       result.add(new CountryEntry("KE","Kenya"));
       result.add(new CountryEntry("KI","Kiribati"));
       result.add(new CountryEntry("KS","Kosovo"));
       result.add(new CountryEntry("KW","Kuwait"));
       result.add(new CountryEntry("KG","Kyrgyzstan"));
       result.add(new CountryEntry("LA","Lao People's Democratic Republic"));
       result.add(new CountryEntry("LV","Latvia"));
       result.add(new CountryEntry("LB","Lebanon"));
       result.add(new CountryEntry("LS","Lesotho"));
       result.add(new CountryEntry("LR","Liberia"));
       result.add(new CountryEntry("LY","Libyan Arab Jamahiriya"));
       result.add(new CountryEntry("LI","Liechtenstein"));
       result.add(new CountryEntry("LT","Lithuania"));
       result.add(new CountryEntry("LU","Luxembourg"));
       result.add(new CountryEntry("MO","Macau"));
       result.add(new CountryEntry("MK","Macedonia"));
       result.add(new CountryEntry("MG","Madagascar"));
       result.add(new CountryEntry("MW","Malawi"));
       result.add(new CountryEntry("MY","Malaysia"));
       result.add(new CountryEntry("MV","Maldives"));
       result.add(new CountryEntry("ML","Mali"));
       result.add(new CountryEntry("MT","Malta"));
       result.add(new CountryEntry("MH","Marshall Islands"));
       result.add(new CountryEntry("MQ","Martinique"));
       result.add(new CountryEntry("MR","Mauritania"));
       result.add(new CountryEntry("MU","Mauritius"));
       result.add(new CountryEntry("YT","Mayotte"));
       result.add(new CountryEntry("MX","Mexico"));
       result.add(new CountryEntry("FM","Micronesia"));
       result.add(new CountryEntry("MD","Moldova"));
       result.add(new CountryEntry("MC","Monaco"));
       result.add(new CountryEntry("MN","Mongolia"));
       result.add(new CountryEntry("MNE","Montenegro"));
       result.add(new CountryEntry("MS","Montserrat"));
       result.add(new CountryEntry("MA","Morocco"));
       result.add(new CountryEntry("MZ","Mozambique"));
       result.add(new CountryEntry("MM","Myanmar"));
       result.add(new CountryEntry("NA","Namibia"));
       result.add(new CountryEntry("NR","Nauru"));
       result.add(new CountryEntry("NP","Nepal"));
       result.add(new CountryEntry("NL","Netherlands"));
       result.add(new CountryEntry("AN","Netherlands Antilles"));
       result.add(new CountryEntry("NC","New Caledonia"));
       result.add(new CountryEntry("NZ","New Zealand"));
       result.add(new CountryEntry("NI","Nicaragua"));
       result.add(new CountryEntry("NE","Niger"));
       result.add(new CountryEntry("NG","Nigeria"));
       result.add(new CountryEntry("NU","Niue"));
       result.add(new CountryEntry("NF","Norfolk Island"));
       result.add(new CountryEntry("KP","North Korea"));
       result.add(new CountryEntry("MP","Northern Mariana Islands"));
       result.add(new CountryEntry("NO","Norway"));
       result.add(new CountryEntry("OM","Oman"));
       // Unlike every other code, this one is a word rather than capital letters; it still goes
       // through the same string comparisons, and no method here gives it any special handling, so
       // it has no region list.
       result.add(new CountryEntry("Other","Other Pair"));
       result.add(new CountryEntry("PK","Pakistan"));
       result.add(new CountryEntry("PW","Palau"));
       result.add(new CountryEntry("PS","Palestine"));
       result.add(new CountryEntry("PA","Panama"));
       result.add(new CountryEntry("PG","Papua New Guinea"));
       result.add(new CountryEntry("PY","Paraguay"));
       result.add(new CountryEntry("PE","Peru"));
       result.add(new CountryEntry("PH","Philippines"));
       result.add(new CountryEntry("PN","Pitcairn"));
       result.add(new CountryEntry("PL","Poland"));
       result.add(new CountryEntry("PT","Portugal"));
       result.add(new CountryEntry("PR","Puerto Rico"));
       result.add(new CountryEntry("QA","Qatar"));
		 // Same kind of entry as its neighbours; only the spacing of the call differs, which has
		 // no effect on the list.
		 result.add(new CountryEntry("RE", "Reunion"));
       result.add(new CountryEntry("RO","Romania"));
       result.add(new CountryEntry("RU","Russian Federation"));
       result.add(new CountryEntry("RW","Rwanda"));
       result.add(new CountryEntry("BLM","Saint Barthelemy"));
       result.add(new CountryEntry("KN","Saint Kitts and Nevis"));
       result.add(new CountryEntry("LC","Saint Lucia"));
       result.add(new CountryEntry("MAF","Saint Martin"));
       result.add(new CountryEntry("VC","Saint Vincent and the Grenadines"));
       result.add(new CountryEntry("WS","Samoa"));
       result.add(new CountryEntry("SM","San Marino"));
       result.add(new CountryEntry("ST","Sao Tome and Principe"));
       result.add(new CountryEntry("SA","Saudi Arabia"));
       result.add(new CountryEntry("SN","Senegal"));
       result.add(new CountryEntry("SRB","Serbia"));
       result.add(new CountryEntry("SC","Seychelles"));
       result.add(new CountryEntry("SL","Sierra Leone"));
       result.add(new CountryEntry("SG","Singapore"));
       result.add(new CountryEntry("SK","Slovakia (Slovak Republic)"));
       result.add(new CountryEntry("SI","Slovenia"));
       result.add(new CountryEntry("SB","Solomon Islands"));
       result.add(new CountryEntry("SO","Somalia"));
       result.add(new CountryEntry("ZA","South Africa"));
       result.add(new CountryEntry("SGS","South Georgia and the South Sandwich Islands"));
       // Accepted by supportsRegions; getRegions returns sixteen regions plus the prompt for this
       // code.
       result.add(new CountryEntry("KR","South Korea"));
       result.add(new CountryEntry("ES","Spain"));
       result.add(new CountryEntry("LK","Sri Lanka"));
       result.add(new CountryEntry("SH","St. Helena"));
       result.add(new CountryEntry("PM","St. Pierre and Miquelon"));
       result.add(new CountryEntry("SD","Sudan"));
       result.add(new CountryEntry("SR","Suriname"));
       result.add(new CountryEntry("SJ","Svalbard and Jan Mayen Islands"));
       result.add(new CountryEntry("SZ","Swaziland"));
       result.add(new CountryEntry("SE","Sweden"));
       result.add(new CountryEntry("CH","Switzerland"));
       result.add(new CountryEntry("SY","Syrian Arab Republic"));
       result.add(new CountryEntry("TW","Taiwan"));
       result.add(new CountryEntry("TJ","Tajikistan"));
       result.add(new CountryEntry("TZ","Tanzania"));
       result.add(new CountryEntry("TH","Thailand"));
       // A three-letter code whose place in the list follows its name, so it sits among the T
       // entries even though another entry earlier in the list has a name containing Timor.
       result.add(new CountryEntry("TLS","Timor-Leste"));
       result.add(new CountryEntry("TG","Togo"));
       result.add(new CountryEntry("TK","Tokelau"));
       result.add(new CountryEntry("TO","Tonga"));
       result.add(new CountryEntry("TT","Trinidad and Tobago"));
       result.add(new CountryEntry("TN","Tunisia"));
       result.add(new CountryEntry("TR","Turkey"));
       result.add(new CountryEntry("TM","Turkmenistan"));
       result.add(new CountryEntry("TC","Turks and Caicos Islands"));
       result.add(new CountryEntry("TV","Tuvalu"));
       result.add(new CountryEntry("UG","Uganda"));
       result.add(new CountryEntry("UA","Ukraine"));
       result.add(new CountryEntry("AE","United Arab Emirates"));
       // The exact string UK is what supportsRegions and getRegions compare against, so this entry
       // is the one whose code unlocks the UK region list; any other code for the same country
       // would get null from getRegions.
       result.add(new CountryEntry("UK","United Kingdom"));
       // Accepted by supportsRegions; getRegions returns fifty-one entries for this code, the
       // fifty states and the District of Columbia, plus the prompt.
       result.add(new CountryEntry("US","United States"));
       result.add(new CountryEntry("UM","United States Minor Outlying Islands"));
       result.add(new CountryEntry("UY","Uruguay"));
       result.add(new CountryEntry("UZ","Uzbekistan"));
       result.add(new CountryEntry("VU","Vanuatu"));
       result.add(new CountryEntry("VA","Vatican City State (Holy See)"));
       result.add(new CountryEntry("VE","Venezuela"));
       result.add(new CountryEntry("VN","Vietnam"));
       result.add(new CountryEntry("VG","Virgin Islands (British)"));
       result.add(new CountryEntry("VI","Virgin Islands (U.S.)"));
       result.add(new CountryEntry("WF","Wallis And Futuna Islands"));
       result.add(new CountryEntry("EH","Western Sahara"));
       result.add(new CountryEntry("YE","Yemen"));
       result.add(new CountryEntry("YU","Yugoslavia"));
       result.add(new CountryEntry("ZM","Zambia"));
       result.add(new CountryEntry("EAZ","Zanzibar"));
       // Last country entry; adding entries after it keeps the prompt at index 0 but may break the
       // name order if they are not placed in sequence.
       result.add(new CountryEntry("ZW","Zimbabwe"));

		// The caller receives the list itself, not a read-only view, but since it is built fresh
		// for each call, changes to it reach no other caller.
		return result;

	}

	/**
	 * Tells whether getRegions will return a list for the given code: it returns true for exactly
	 * the seven codes that getRegions has a branch for and false for everything else, including
	 * null. For example, AU gives true and getRegions("AU") gives nine entries, while FR gives
	 * false and getRegions("FR") gives null. When a code is added to or removed from one method,
	 * the other must change with it to keep this match.
	 */
	public static boolean supportsRegions(String cntry)
	{
		// Checking null first lets the comparisons below call equals on the argument without a
		// NullPointerException, so null simply counts as a country without regions.
		if (cntry == null)
			return false;

		// The comparisons use String.equals, so they are exact and case-sensitive: us or Us
		// returns false, as does a code with surrounding spaces. Passing DEFAULT_CODE also returns
		// false, since none of the seven literals is that value unless the field has been
		// reassigned to one of them.
		return	cntry.equals("US") 		||
						cntry.equals("CN")			||
						cntry.equals("IN")			||
						cntry.equals("UK")			||		// UnitedKingdom
						cntry.equals("KR")			||			// Korea
						cntry.equals("AU")			||		// Australia
						cntry.equals("CA");							// Canada

	}

	/**
	 * Builds the region list for one country code, or returns null when the code is null or not
	 * one of the seven handled below; callers must check for null before using the result, or call
	 * supportsRegions first. Like getCountries it returns a raw List of CountryEntry objects,
	 * newly built on each call, with a prompt entry at index 0 whose code is the current
	 * DEFAULT_CODE. In every region entry both arguments are the same full name, so the code a
	 * caller gets for a region is the name itself, with spaces and mixed case, not an
	 * abbreviation.
	 */
	public static List getRegions(String country)
	{
		// Starting from null is what makes null the result for any code that matches none of the
		// branches below; each branch replaces it with a new list.
		List<CountryEntry> result = null;

		// A null country skips all branches and falls through to returning null, matching what
		// supportsRegions says for null.
		if (country != null)
		{
			// The branches form one else-if chain on exact, case-sensitive string equality, so at
			// most one of them runs and its list is the result; the order of the branches does not
			// matter because the codes are all different.
			if (country.equals("US"))
			{
				// Each branch asks for a capacity of 256, which is more than the largest list
				// built here (the UK one, with 123 elements), so no branch makes its list grow.
				result = new ArrayList<CountryEntry>(256);

				// Region lists use a different prompt text from the country list, but the same
				// DEFAULT_CODE, so one comparison detects the unchosen state at either level.
				result.add( new CountryEntry(DEFAULT_CODE,"Please select a State/Province/Region"));

		       // Because the code and the text are the same string for every region, a stored
		       // region code can be shown to a user as is, and matching a saved value back to an
		       // entry means comparing full names.
		       result.add(new CountryEntry("Alabama","Alabama"));
		       result.add(new CountryEntry("Alaska","Alaska"));
		       result.add(new CountryEntry("Arizona","Arizona"));
		       result.add(new CountryEntry("Arkansas","Arkansas"));
		       result.add(new CountryEntry("California","California"));
		       result.add(new CountryEntry("Colorado","Colorado"));
		       result.add(new CountryEntry("Connecticut","Connecticut"));
		       result.add(new CountryEntry("Delaware","Delaware"));
		       // The district is listed among the states in name order, which is why this list has
		       // fifty-one real entries rather than fifty.
		       result.add(new CountryEntry("District of Columbia","District of Columbia"));
		       result.add(new CountryEntry("Florida","Florida"));
		       result.add(new CountryEntry("Georgia","Georgia"));
		       result.add(new CountryEntry("Hawaii","Hawaii"));
		       result.add(new CountryEntry("Idaho","Idaho"));
		       result.add(new CountryEntry("Illinois","Illinois"));
		       result.add(new CountryEntry("Indiana","Indiana"));
		       result.add(new CountryEntry("Iowa","Iowa"));
		       result.add(new CountryEntry("Kansas","Kansas"));
		       result.add(new CountryEntry("Kentucky","Kentucky"));
		       result.add(new CountryEntry("Louisiana","Louisiana"));
		       result.add(new CountryEntry("Maine","Maine"));
		       result.add(new CountryEntry("Maryland","Maryland"));
		       result.add(new CountryEntry("Massachusetts","Massachusetts"));
		       result.add(new CountryEntry("Michigan","Michigan"));
		       result.add(new CountryEntry("Minnesota","Minnesota"));
		       result.add(new CountryEntry("Mississippi","Mississippi"));
		       result.add(new CountryEntry("Missouri","Missouri"));
		       result.add(new CountryEntry("Montana","Montana"));
		       result.add(new CountryEntry("Nebraska","Nebraska"));
		       result.add(new CountryEntry("Nevada","Nevada"));
		       result.add(new CountryEntry("New Hampshire","New Hampshire"));
		       result.add(new CountryEntry("New Jersey","New Jersey"));
		       result.add(new CountryEntry("New Mexico","New Mexico"));
		       result.add(new CountryEntry("New York","New York"));
		       result.add(new CountryEntry("North Carolina","North Carolina"));
		       result.add(new CountryEntry("North Dakota","North Dakota"));
		       result.add(new CountryEntry("Ohio","Ohio"));
		       result.add(new CountryEntry("Oklahoma","Oklahoma"));
		       result.add(new CountryEntry("Oregon","Oregon"));
		       result.add(new CountryEntry("Pennsylvania","Pennsylvania"));
		       result.add(new CountryEntry("Rhode Island","Rhode Island"));
		       result.add(new CountryEntry("South Carolina","South Carolina"));
		       result.add(new CountryEntry("South Dakota","South Dakota"));
		       result.add(new CountryEntry("Tennessee","Tennessee"));
		       result.add(new CountryEntry("Texas","Texas"));
		       result.add(new CountryEntry("Utah","Utah"));
		       result.add(new CountryEntry("Vermont","Vermont"));
		       result.add(new CountryEntry("Virginia","Virginia"));
		       result.add(new CountryEntry("Washington","Washington"));
		       result.add(new CountryEntry("West Virginia","West Virginia"));
		       result.add(new CountryEntry("Wisconsin","Wisconsin"));
		       result.add(new CountryEntry("Wyoming","Wyoming"));
			}		
			else if (country.equals("CN"))
			{
				result = new ArrayList<CountryEntry>(256);

				result.add( new CountryEntry(DEFAULT_CODE,"Please select a State/Province/Region"));

				result.add(new CountryEntry("Anhui","Anhui"));
				result.add(new CountryEntry("Beijing","Beijing"));
				result.add(new CountryEntry("Chongqing","Chongqing"));
				result.add(new CountryEntry("Fujian","Fujian"));
				result.add(new CountryEntry("Gansu","Gansu"));
				result.add(new CountryEntry("Guangdong","Guangdong"));
				result.add(new CountryEntry("Guangxi","Guangxi"));
				result.add(new CountryEntry("Guizhou","Guizhou"));
				result.add(new CountryEntry("Hainan","Hainan"));
				result.add(new CountryEntry("Hebei","Hebei"));
				result.add(new CountryEntry("Heilongjiang","Heilongjiang"));
				result.add(new CountryEntry("Henan","Henan"));
				result.add(new CountryEntry("Hubei","Hubei"));
				result.add(new CountryEntry("Hunan","Hunan"));
				result.add(new CountryEntry("Jiangsu","Jiangsu"));
				result.add(new CountryEntry("Jiangxi","Jiangxi"));
				result.add(new CountryEntry("Jilin","Jilin"));
				result.add(new CountryEntry("Liaoning","Liaoning"));
				// Entries in this list keep the written order, and this one is placed after
				// Liaoning rather than by its first letter; the same holds for Tibet below, so any
				// caller that needs alphabetical order must sort the list itself.
				result.add(new CountryEntry("Inner Mongolia","Inner Mongolia"));
				result.add(new CountryEntry("Ningxia","Ningxia"));
				result.add(new CountryEntry("Qinghai","Qinghai"));
				result.add(new CountryEntry("Shaanxi","Shaanxi"));
				result.add(new CountryEntry("Shandong","Shandong"));
				result.add(new CountryEntry("Shanghai","Shanghai"));
				result.add(new CountryEntry("Shanxi","Shanxi"));
				result.add(new CountryEntry("Sichuan","Sichuan"));
				result.add(new CountryEntry("Tianjin","Tianjin"));
				result.add(new CountryEntry("Xinjiang","Xinjiang"));
				result.add(new CountryEntry("Tibet","Tibet"));
				result.add(new CountryEntry("Yunnan","Yunnan"));
				result.add(new CountryEntry("Zhejiang","Zhejiang"));				
				
			}	
			else if (country.equals("IN"))
			{
				result = new ArrayList<CountryEntry>(256);

				result.add( new CountryEntry(DEFAULT_CODE,"Please select a State/Province/Region"));

		       result.add(new CountryEntry("Andaman and Nicobar Islands","Andaman and Nicobar Islands"));
		       result.add(new CountryEntry("Andhra Pradesh","Andhra Pradesh"));
		       result.add(new CountryEntry("Arunachal Pradesh","Arunachal Pradesh"));
		       result.add(new CountryEntry("Assam","Assam"));
		       result.add(new CountryEntry("Bihar","Bihar"));
		       result.add(new CountryEntry("Chandigarh","Chandigarh"));
		       result.add(new CountryEntry("Chhattisgarh","Chhattisgarh"));
		       result.add(new CountryEntry("Dadra and Nagar Haveli","Dadra and Nagar Haveli"));
		       result.add(new CountryEntry("Daman and Diu","Daman and Diu"));
		       result.add(new CountryEntry("Delhi","Delhi"));
		       result.add(new CountryEntry("Goa","Goa"));
		       result.add(new CountryEntry("Gujarat","Gujarat"));
		       result.add(new CountryEntry("Haryana","Haryana"));
		       result.add(new CountryEntry("Himachal Pradesh","Himachal Pradesh"));
		       result.add(new CountryEntry("Jammu and Kashmir","Jammu and Kashmir"));
		       result.add(new CountryEntry("Jharkhand","Jharkhand"));
		       result.add(new CountryEntry("Karnataka","Karnataka"));
		       result.add(new CountryEntry("Kerala","Kerala"));
		       result.add(new CountryEntry("Lakshadweep","Lakshadweep"));
		       result.add(new CountryEntry("Madhya Pradesh","Madhya Pradesh"));
		       result.add(new CountryEntry("Maharashtra","Maharashtra"));
		       result.add(new CountryEntry("Manipur","Manipur"));
		       result.add(new CountryEntry("Meghalaya","Meghalaya"));
		       result.add(new CountryEntry("Mizoram","Mizoram"));
		       result.add(new CountryEntry("Nagaland","Nagaland"));
		       result.add(new CountryEntry("Orissa","Orissa"));
		       result.add(new CountryEntry("Puducherry","Puducherry"));
		       result.add(new CountryEntry("Punjab","Punjab"));
		       result.add(new CountryEntry("Rajasthan","Rajasthan"));
		       result.add(new CountryEntry("Sikkim","Sikkim"));
		       result.add(new CountryEntry("Tamil Nadu","Tamil Nadu"));		       
		       result.add(new CountryEntry("Tripura","Tripura"));
		       result.add(new CountryEntry("Uttar Pradesh","Uttar Pradesh"));
		       result.add(new CountryEntry("Uttarakhand","Uttarakhand"));
		       result.add(new CountryEntry("West Bengal","West Bengal"));
			}			
			else if (country.equals("UK"))
			{
				// With the prompt this list holds 123 elements, the most of any list here, still
				// within the requested capacity of 256.
				result = new ArrayList<CountryEntry>(256);
				
				result.add( new CountryEntry(DEFAULT_CODE,"Please select a State/Province/Region"));

		       result.add(new CountryEntry("Aberdeenshire","Aberdeenshire"));
		       result.add(new CountryEntry("Angus","Angus"));
		       result.add(new CountryEntry("Argyll","Argyll"));
		       result.add(new CountryEntry("Avon","Avon"));
		       result.add(new CountryEntry("Ayrshire","Ayrshire"));
		       result.add(new CountryEntry("Banffshire","Banffshire"));
		       result.add(new CountryEntry("Bedfordshire","Bedfordshire"));
		       result.add(new CountryEntry("Berkshire","Berkshire"));
		       result.add(new CountryEntry("Berwickshire","Berwickshire"));
		       result.add(new CountryEntry("Buckinghamshire","Buckinghamshire"));
		       result.add(new CountryEntry("Caithness","Caithness"));
		       result.add(new CountryEntry("Cambridgeshire","Cambridgeshire"));
		       result.add(new CountryEntry("Carmarthenshire","Carmarthenshire"));
		       result.add(new CountryEntry("Cheshire","Cheshire"));
		       result.add(new CountryEntry("Clackmannanshire","Clackmannanshire"));
		       result.add(new CountryEntry("Cleveland","Cleveland"));
		       result.add(new CountryEntry("Clwyd","Clwyd"));
		       result.add(new CountryEntry("Cornwall","Cornwall"));
		       result.add(new CountryEntry("County Antrim","County Antrim"));
		       result.add(new CountryEntry("County Armagh","County Armagh"));
		       result.add(new CountryEntry("County Down","County Down"));
		       result.add(new CountryEntry("County Durham","County Durham"));
		       result.add(new CountryEntry("County Fermanagh","County Fermanagh"));
		       result.add(new CountryEntry("County Londonderry","County Londonderry"));
		       result.add(new CountryEntry("County Tyrone","County Tyrone"));
		       result.add(new CountryEntry("Cumbria","Cumbria"));
		       result.add(new CountryEntry("Derbyshire","Derbyshire"));
		       result.add(new CountryEntry("Devon","Devon"));
		       result.add(new CountryEntry("Dorset","Dorset"));
		       result.add(new CountryEntry("Dumfriesshire","Dumfriesshire"));
		       result.add(new CountryEntry("Dunbartonshire","Dunbartonshire"));
		       result.add(new CountryEntry("Dyfed","Dyfed"));
		       result.add(new CountryEntry("East Lothian","East Lothian"));
		       result.add(new CountryEntry("East Sussex","East Sussex"));
		       result.add(new CountryEntry("Essex","Essex"));
		       result.add(new CountryEntry("Fife","Fife"));
		       result.add(new CountryEntry("Gloucestershire","Gloucestershire"));
			   // Guernsey and Jersey appear here as regions even though getCountries also lists
			   // them as countries with their own codes; choosing either of those codes returns
			   // null here.
			   result.add(new CountryEntry("Guernsey","Guernsey"));
		       result.add(new CountryEntry("Gwent","Gwent"));
		       result.add(new CountryEntry("Gwynedd","Gwynedd"));
		       result.add(new CountryEntry("Hampshire","Hampshire"));
		       result.add(new CountryEntry("Herefordshire","Herefordshire"));
		       result.add(new CountryEntry("Hertfordshire","Hertfordshire"));
		       result.add(new CountryEntry("Inverness-Shire","Inverness-Shire"));
		       result.add(new CountryEntry("Isle Of Arran","Isle Of Arran"));
		       result.add(new CountryEntry("Isle Of Barra","Isle Of Barra"));
		       result.add(new CountryEntry("Isle Of Benbecula","Isle Of Benbecula"));
		       result.add(new CountryEntry("Isle Of Bute","Isle Of Bute"));
		       result.add(new CountryEntry("Isle Of Canna","Isle Of Canna"));
		       result.add(new CountryEntry("Isle Of Coll","Isle Of Coll"));
		       result.add(new CountryEntry("Isle Of Colonsay","Isle Of Colonsay"));
		       result.add(new CountryEntry("Isle Of Cumbrae","Isle Of Cumbrae"));
		       result.add(new CountryEntry("Isle Of Eigg","Isle Of Eigg"));
		       result.add(new CountryEntry("Isle Of Gigha","Isle Of Gigha"));
		       result.add(new CountryEntry("Isle Of Harris","Isle Of Harris"));
		       result.add(new CountryEntry("Isle Of Iona","Isle Of Iona"));
		       result.add(new CountryEntry("Isle Of Islay","Isle Of Islay"));
		       result.add(new CountryEntry("Isle Of Jura","Isle Of Jura"));
		       result.add(new CountryEntry("Isle Of Lewis","Isle Of Lewis"));
		       result.add(new CountryEntry("Isle Of Mull","Isle Of Mull"));
		       result.add(new CountryEntry("Isle Of North Uist","Isle Of North Uist"));
		       result.add(new CountryEntry("Isle Of Rum","Isle Of Rum"));
		       result.add(new CountryEntry("Isle Of Scalpay","Isle Of Scalpay"));
		       result.add(new CountryEntry("Isle Of Skye","Isle Of Skye"));
		       result.add(new CountryEntry("Isle Of South Uist","Isle Of South Uist"));
		       result.add(new CountryEntry("Isle Of Tiree","Isle Of Tiree"));
		       result.add(new CountryEntry("Isle Of Wight","Isle Of Wight"));
		       // Region names are stored with the capitalisation written here, such as Isles Of
		       // Scilly with a capital O, and since codes equal names, any exact comparison
		       // against saved values depends on that spelling.
		       result.add(new CountryEntry("Isles Of Scilly","Isles Of Scilly"));
		       result.add(new CountryEntry("Jersey","Jersey"));
		       result.add(new CountryEntry("Kent","Kent"));
		       result.add(new CountryEntry("Kincardineshire","Kincardineshire"));
		       result.add(new CountryEntry("Kinross-Shire","Kinross-Shire"));
		       result.add(new CountryEntry("Kirkcudbrightshire","Kirkcudbrightshire"));
		       result.add(new CountryEntry("Lanarkshire","Lanarkshire"));
		       result.add(new CountryEntry("Lancashire","Lancashire"));
		       result.add(new CountryEntry("Leicestershire","Leicestershire"));
		       result.add(new CountryEntry("Lincolnshire","Lincolnshire"));
		       result.add(new CountryEntry("London","London"));
		       result.add(new CountryEntry("Merseyside","Merseyside"));
		       result.add(new CountryEntry("Mid Glamorgan","Mid Glamorgan"));
		       result.add(new CountryEntry("Middlesex","Middlesex"));
		       result.add(new CountryEntry("Midlothian","Midlothian"));
		       result.add(new CountryEntry("Morayshire","Morayshire"));
		       result.add(new CountryEntry("Nairnshire","Nairnshire"));
		       result.add(new CountryEntry("Norfolk","Norfolk"));
		       result.add(new CountryEntry("North Humberside","North Humberside"));
		       result.add(new CountryEntry("North Yorkshire","North Yorkshire"));
		       result.add(new CountryEntry("Northamptonshire","Northamptonshire"));
		       result.add(new CountryEntry("Northumberland","Northumberland"));
		       result.add(new CountryEntry("Nottinghamshire","Nottinghamshire"));
		       result.add(new CountryEntry("Orkney Isles","Orkney Isles"));
		       result.add(new CountryEntry("Oxfordshire","Oxfordshire"));
		       result.add(new CountryEntry("Peeblesshire","Peeblesshire"));
		       result.add(new CountryEntry("Pembrokeshire","Pembrokeshire"));
		       result.add(new CountryEntry("Perthshire","Perthshire"));
		       result.add(new CountryEntry("Powys","Powys"));
		       result.add(new CountryEntry("Renfrewshire","Renfrewshire"));
		       result.add(new CountryEntry("Ross-Shire","Ross-Shire"));
		       result.add(new CountryEntry("Roxburghshire","Roxburghshire"));
		       result.add(new CountryEntry("Rutland","Rutland"));
		       result.add(new CountryEntry("Selkirkshire","Selkirkshire"));
		       result.add(new CountryEntry("Shetland Islands","Shetland Islands"));
		       result.add(new CountryEntry("Shropshire","Shropshire"));
		       result.add(new CountryEntry("Somerset","Somerset"));
		       result.add(new CountryEntry("South Glamorgan","South Glamorgan"));
		       result.add(new CountryEntry("South Humberside","South Humberside"));
		       result.add(new CountryEntry("South Yorkshire","South Yorkshire"));
		       result.add(new CountryEntry("Staffordshire","Staffordshire"));
		       result.add(new CountryEntry("Stirlingshire","Stirlingshire"));
		       result.add(new CountryEntry("Suffolk","Suffolk"));
		       result.add(new CountryEntry("Surrey","Surrey"));
		       result.add(new CountryEntry("Sutherland","Sutherland"));
		       result.add(new CountryEntry("Tyne And Wear","Tyne And Wear"));
		       result.add(new CountryEntry("Warwickshire","Warwickshire"));
		       result.add(new CountryEntry("West Glamorgan","West Glamorgan"));
		       result.add(new CountryEntry("West Lothian","West Lothian"));
		       result.add(new CountryEntry("West Midlands","West Midlands"));
		       result.add(new CountryEntry("West Sussex","West Sussex"));
		       result.add(new CountryEntry("West Yorkshire","West Yorkshire"));
		       result.add(new CountryEntry("Wigtownshire","Wigtownshire"));
		       result.add(new CountryEntry("Wiltshire","Wiltshire"));
		       result.add(new CountryEntry("Worcestershire","Worcestershire"));
			}			
			else if (country.equals("KR"))
			{
				result = new ArrayList<CountryEntry>(256);

				result.add( new CountryEntry(DEFAULT_CODE,"Please select a State/Province/Region"));

				result.add(new CountryEntry("Busan","Busan"));
				result.add(new CountryEntry("Chungcheongbuk-do","Chungcheongbuk-do"));
				result.add(new CountryEntry("Chungcheongnam-do","Chungcheongnam-do"));
				result.add(new CountryEntry("Daegu","Daegu"));
				result.add(new CountryEntry("Daejeon","Daejeon"));
				result.add(new CountryEntry("Gangwon-do","Gangwon-do"));
				result.add(new CountryEntry("Gwangju","Gwangju"));
				result.add(new CountryEntry("Gyeonggi-do","Gyeonggi-do"));
				result.add(new CountryEntry("Gyeongsangbuk-do","Gyeongsangbuk-do"));
				result.add(new CountryEntry("Gyeongsangnam-do","Gyeongsangnam-do"));
				result.add(new CountryEntry("Incheon","Incheon"));
				result.add(new CountryEntry("Jeju-do","Jeju-do"));
				result.add(new CountryEntry("Jeollabuk-do","Jeollabuk-do"));
				result.add(new CountryEntry("Jeollanam-do","Jeollanam-do"));
				result.add(new CountryEntry("Seoul","Seoul"));
				result.add(new CountryEntry("Ulsan","Ulsan"));
										
			}			
			else if (country.equals("AU"))
			{
				result = new ArrayList<CountryEntry>(256);

				result.add( new CountryEntry(DEFAULT_CODE,"Please select a State/Province/Region"));

		       result.add(new CountryEntry("Australian Capital Territory","Australian Capital Territory"));
		       result.add(new CountryEntry("New South Wales","New South Wales"));
		       result.add(new CountryEntry("Northern Territory","Northern Territory"));
		       result.add(new CountryEntry("Queensland","Queensland"));
		       result.add(new CountryEntry("South Australia","South Australia"));
		       result.add(new CountryEntry("Tasmania","Tasmania"));
		       result.add(new CountryEntry("Victoria","Victoria"));
		       result.add(new CountryEntry("Western Australia","Western Australia"));		      
									
		}
			else if (country.equals("CA"))
			{
				result = new ArrayList<CountryEntry>(256);

				result.add( new CountryEntry(DEFAULT_CODE,"Please select a State/Province/Region"));

		       result.add(new CountryEntry("Alberta","Alberta"));
		       result.add(new CountryEntry("British Columbia","British Columbia"));
		       result.add(new CountryEntry("Manitoba","Manitoba"));
		       result.add(new CountryEntry("New Brunswick","New Brunswick"));
		       result.add(new CountryEntry("Newfoundland and Labrador","Newfoundland and Labrador"));
		       result.add(new CountryEntry("Nova Scotia","Nova Scotia"));
		       result.add(new CountryEntry("Nunavut","Nunavut"));
		       result.add(new CountryEntry("Northwest Territories","Northwest Territories"));
		       result.add(new CountryEntry("Ontario","Ontario"));
		       result.add(new CountryEntry("Prince Edward Island","Prince Edward Island"));
		       result.add(new CountryEntry("Quebec","Quebec"));
		       result.add(new CountryEntry("Saskatchewan","Saskatchewan"));
		       result.add(new CountryEntry("Yukon","Yukon"));								
			}
		}

		// Either the list built by the one branch that matched, or null when the code was null or
		// matched no branch; an empty list is never returned, since every branch adds at least the
		// prompt.
		return result;
	}
}
