import controlP5.ControlP5;

import netP5.NetAddress;

import oscP5.OscMessage;
import oscP5.OscP5;

import processing.core.PApplet;

public class sketch_080422c extends PApplet {



	ControlP5 controlP5;

	OscP5 oscP5;
	/**
	 * Destination for every outgoing message; nothing here handles incoming OSC.
	 */
	NetAddress myRemoteLocation;

	/**
	 * Slider grid cursor: ws is the row and hs is the column. Each control is placed at x = hs*50
	 * and y = ++ws*40.
	 */
	int ws;
	int hs;

	// General
	int typeV = 3;
	/**
	 * Sizes all member arrays, but M1–M10 and typeMem hard-code indices 0 to 9, so a value below
	 * 10 would throw out of bounds.
	 */
	int nbMembresMax = 10;
	/**
	 * Selects the member array that M1–M10 edit: 0 tB, 1 lPics, 2 lQueues, 3 lAiles, 4 lYeuxC. Any
	 * other value selects none.
	 */
	int typeMemV;
	/**
	 * Staging copy shown on sliders M1–M10. It mirrors the array chosen by typeMemV.
	 */
	float[] tmpM = new float[nbMembresMax];
	float tailleMax = 10.f;
	int pays = 0;

	// TypeA
	float xV = 0.5f, tailleV = 1.f, lTotalV, AltCilsV, AltTentaculesV, AltBrasV, AltYeuxAV;
	
	// TypeB
	float BgtCorpsV = 1.f, BltJambesV = 1.f, BltYeuxV = 1.f;
	int BnbJambesV = 1, BnbBecsV = 1;
	float[] tB = new float[nbMembresMax];

	// TypeC
	float gTotalV;
	float[] lPics = new float[nbMembresMax], lQueues = new float[nbMembresMax], lAiles = new float[nbMembresMax], lYeuxC = new float[nbMembresMax];
	
	@Override
	public void setup() {
		size(400, 400);
		
		controlP5 = new ControlP5(this);

		// Listens on port 12000 and reports events back to this sketch.
		oscP5 = new OscP5(this, 12000);
		myRemoteLocation = new NetAddress("127.0.0.1", 12001);

		// Runs before any controller exists, after size(), so it sends width 400, height 400,
		// tailleMax 10 and pays 0.
		sendGeneral();
		
		// Starts column 1 with the row reset. The first slider, "type", lands at x=50, y=40, and
		// the next at y=80.
		ws=0;
		hs=1;
		
		// General

		controlP5.addSlider("type", 1.f, 3, typeV, hs * 50, ++ws * 40, 20, 20);
		controlP5.addSlider("x", 0.f, 1.f, xV, hs * 50, ++ws * 40, 20, 20);
		controlP5.addSlider("taille", 0.f, tailleMax, tailleV, hs * 50, ++ws * 40, 20, 20);
		controlP5.addSlider("pays", 0.f, 2.f, pays, hs * 50, ++ws * 40, 20, 20);

		// Each colP call moves one column right, to x = 100, 150 and so on, and restarts at row 1.
		colP();
		controlP5.addSlider("BgtCorps", 0.f, 500.f, BgtCorpsV, hs * 50, ++ws * 40, 20, 20);
		controlP5.addSlider("BnbJambes", 0.f, 10, BnbJambesV, hs * 50, ++ws * 40, 20, 20);
		controlP5.addSlider("BltJambes", 0.f, 1500.f, BltJambesV, hs * 50, ++ws * 40, 20, 20);
		controlP5.addSlider("BltYeux", 0.f, 1500.f, BltYeuxV, hs * 50, ++ws * 40, 20, 20);
		controlP5.addSlider("BnbBecs", 0.f, 10, BnbBecsV, hs * 50, ++ws * 40, 20, 20);
		controlP5.addSlider("gTotal", 0.f, 4500.f, gTotalV, hs * 50, ++ws * 40, 20, 20);

		colP();
		controlP5.addSlider("lTotal", 0.f, 4500.f, lTotalV, hs * 50, ++ws * 40, 20, 20);
		controlP5.addSlider("AltCils", 0.f, 1500, AltCilsV, hs * 50, ++ws * 40, 20, 20);
		controlP5.addSlider("AltTent", 0.f, 1500, AltTentaculesV, hs * 50, ++ws * 40, 20, 20);
		controlP5.addSlider("AltBras", 0.f, 1500, AltBrasV, hs * 50, ++ws * 40, 20, 20);
		controlP5.addSlider("AltYeuxA", 0.f, 1500, AltYeuxAV, hs * 50, ++ws * 40, 20, 20);

		colP();
		controlP5.addSlider("M1", 0.f, 150, 0, hs * 50, ++ws * 40, 20, 20);
		controlP5.addSlider("M2", 0.f, 150, 0, hs * 50, ++ws * 40, 20, 20);
		controlP5.addSlider("M3", 0.f, 150, 0, hs * 50, ++ws * 40, 20, 20);
		controlP5.addSlider("M4", 0.f, 150, 0, hs * 50, ++ws * 40, 20, 20);
		controlP5.addSlider("M5", 0.f, 150, 0, hs * 50, ++ws * 40, 20, 20);
		// Its range reaches 5, one past the last array code, so at 5 the M sliders are left
		// unchanged and edits to them are not stored.
		controlP5.addSlider("typeMem", 0.f, 5, 0, hs * 50, ++ws * 40, 20, 20);
		
		colP();
		controlP5.addSlider("M6", 0.f, 150, 0, hs * 50, ++ws * 40, 20, 20);
		controlP5.addSlider("M7", 0.f, 150, 0, hs * 50, ++ws * 40, 20, 20);
		controlP5.addSlider("M8", 0.f, 150, 0, hs * 50, ++ws * 40, 20, 20);
		controlP5.addSlider("M9", 0.f, 150, 0, hs * 50, ++ws * 40, 20, 20);
		controlP5.addSlider("M10", 0.f, 150, 0, hs * 50, ++ws * 40, 20, 20);

		colP();
		// The bangs use a fixed x of 300 and a 50-pixel step. The last colP set ws to 0, so they
		// sit at y = 50, 100, 150 and 200.
		controlP5.addBang("lS", 300, ++ws * 50, 30, 30);
		controlP5.controller("lS").setLabel("lance le son");

		controlP5.addBang("lSPB", 300, ++ws * 50, 30, 30);
		controlP5.controller("lSPB").setLabel("lance le son pasB");

		controlP5.addBang("alea", 300, ++ws * 50, 30, 30);
		controlP5.controller("alea").setLabel("aleatoire");
		
		controlP5.addBang("sendGeneral", 300, ++ws * 50, 30, 30);
		controlP5.controller("sendGeneral").setLabel("general");
	}

	@Override
	public void draw() {
		// Clears each frame to black; ControlP5 draws its controllers on top afterwards.
		background(0);
	}

	// //////// FORM RANDOM /////////

	public void alea() {
		// random(3) lies in [0,3), so floor gives 0 to 2 and typeV ends up 1 to 3, matching the
		// type slider's range.
		typeV = floor(random(3)) + 1;

		xV =  random(1);
		tailleV =  random(tailleMax);
		BgtCorpsV = random(500);
		BnbJambesV = floor(random(10));
		BltJambesV = random(1500);
		BltYeuxV = random(1500);
		BnbBecsV = floor(random(10));
		gTotalV = random(4500);
		lTotalV = random(4500);
		AltCilsV = random(1500);
		AltTentaculesV = random(1500);
		AltBrasV = random(1500);
		AltYeuxAV = random(1500);
		
		// Fills every member array directly. M1–M10 show the new values only after typeMem runs
		// again.
		for (int i = 0; i < nbMembresMax; i++) {
			tB[i] = random(150);
			lPics[i] = random(150);
			lQueues[i] = random(150);
			lAiles[i] = random(150);
			lYeuxC[i] = random(150);
		}

		// setValue also fires each matching callback, which stores the same value back into its
		// field.
		controlP5.controller("type").setValue(typeV);
		controlP5.controller("x").setValue(xV);
		controlP5.controller("taille").setValue(tailleV);
		controlP5.controller("BgtCorps").setValue(BgtCorpsV);
		controlP5.controller("BnbJambes").setValue(BnbJambesV);
		controlP5.controller("BltJambes").setValue(BltJambesV);
		controlP5.controller("BltYeux").setValue(BltYeuxV);
		controlP5.controller("BnbBecs").setValue(BnbBecsV);
		controlP5.controller("gTotal").setValue(gTotalV);
		controlP5.controller("lTotal").setValue(lTotalV);
		controlP5.controller("AltCils").setValue(AltCilsV);
		controlP5.controller("AltTent").setValue(AltTentaculesV);
		controlP5.controller("AltBras").setValue(AltBrasV);
		controlP5.controller("AltYeuxA").setValue(AltYeuxAV);
	}

	// /////// CONTROLLER CALLBACKS

	public void gTotal(float gTotalV) {
		this.gTotalV = gTotalV;
	}

	// Stores the edited member value into the array selected by typeMem
	public void okM(int index) {
			// Copies one staged value into the selected array. It relies on typeMemV having been
			// set by typeMem first.
			if (typeMemV == 0) {
				tB[index] = tmpM[index];
			}
			if (typeMemV == 1) {
				lPics[index] = tmpM[index];
			}
			if (typeMemV == 2) {
				lQueues[index] = tmpM[index];
			}
			if (typeMemV == 3) {
				lAiles[index] = tmpM[index];
			}
			if (typeMemV == 4) {
				lYeuxC[index] = tmpM[index];
			}
	}

	/**
	 * Loads tmpM from the chosen array, then pushes it onto the ten M sliders. For a code outside
	 * 0 to 4, tmpM keeps its previous contents.
	 */
	public void typeMem(int typeMemV) {

		this.typeMemV = typeMemV;

		if (this.typeMemV == 0) {
			for (int i = 0; i < nbMembresMax; i++) {
				tmpM[i] = tB[i];
			}
		}
		if (this.typeMemV == 1) {
			for (int i = 0; i < nbMembresMax; i++) {
				tmpM[i] = lPics[i];
			}
		}
		if (this.typeMemV == 2) {
			for (int i = 0; i < nbMembresMax; i++) {
				tmpM[i] = lQueues[i];
			}
		}
		if (this.typeMemV == 3) {
			for (int i = 0; i < nbMembresMax; i++) {
				tmpM[i] = lAiles[i];
			}
		}
		if (this.typeMemV == 4) {
			for (int i = 0; i < nbMembresMax; i++) {
				tmpM[i] = lYeuxC[i];
			}
		}
		
		// Each setValue fires the M callback, which runs okM and writes the same value back into
		// the array just loaded.
		controlP5.controller("M1").setValue(tmpM[0]);
		controlP5.controller("M2").setValue(tmpM[1]);
		controlP5.controller("M3").setValue(tmpM[2]);
		controlP5.controller("M4").setValue(tmpM[3]);
		controlP5.controller("M5").setValue(tmpM[4]);
		controlP5.controller("M6").setValue(tmpM[5]);
		controlP5.controller("M7").setValue(tmpM[6]);
		controlP5.controller("M8").setValue(tmpM[7]);
		controlP5.controller("M9").setValue(tmpM[8]);
		controlP5.controller("M10").setValue(tmpM[9]);
		
	}

	public void type(int typeV) {
		this.typeV = typeV;
	}

	public void x(float xV) {
		this.xV = xV;
	}

	public void taille(float tailleV) {
		this.tailleV = tailleV;
	}

	public void pays(int pays) {
		this.pays = pays;
	}

	public void BgtCorps(float value) {
		BgtCorpsV = value;
	}
	public void BnbJambes(int value) {
		BnbJambesV = value;
	}
	public void BltJambes(float value) {
		BltJambesV = value;
	}
	public void BltYeux(float value) {
		BltYeuxV = value;
	}
	public void BnbBecs(int value) {
		BnbBecsV = value;
	}

	public void lTotal(float lTotalV) {
		this.lTotalV = lTotalV;
	}

	public void AltCils(float value) {
		AltCilsV = value;
	}
	public void AltTent(float value) {
		AltTentaculesV = value;
	}
	public void AltBras(float value) {
		AltBrasV = value;
	}
	public void AltYeuxA(float value) {
		AltYeuxAV = value;
	}


	/**
	 * Stages the slider value at its index, then commits it to the array selected by typeMem.
	 * M2–M10 follow the same pattern for indices 1 to 9.
	 */
	public void M1(float value) {
		tmpM[0] = value;
		okM(0);
	}

	public void M2(float value) {
		tmpM[1] = value;
		okM(1);
	}

	public void M3(float value) {
		tmpM[2] = value;
		okM(2);
	}

	public void M4(float value) {
		tmpM[3] = value;
		okM(3);
	}

	public void M5(float value) {
		tmpM[4] = value;
		okM(4);
	}

	public void M6(float value) {
		tmpM[5] = value;
		okM(5);
	}

	public void M7(float value) {
		tmpM[6] = value;
		okM(6);
	}

	public void M8(float value) {
		tmpM[7] = value;
		okM(7);
	}

	public void M9(float value) {
		tmpM[8] = value;
		okM(8);
	}

	public void M10(float value) {
		tmpM[9] = value;
		okM(9);
	}
	
	// //////////// NEXT SLIDER COLUMN
	public void colP() {
		// Moves the placement cursor to the next column and restarts at the top row.
		hs++;
		ws = 0;
	}

	/**
	 * The receiver must rely on argument order and count. /sonA carries 7 floats. /sonB carries 6
	 * values, 10 tB values, then BnbBecs, for 17 in all. /sonC carries 3 values and then four
	 * blocks of 10, for 43. A typeV outside 1 to 3 sends nothing.
	 */
	public void lS() {
		if (typeV == 1) { //A
			String adrS = "/sonA";
			OscMessage osc_sC = new OscMessage(adrS);

			osc_sC.add(xV);
			osc_sC.add(tailleV);
			osc_sC.add(lTotalV);
			osc_sC.add(AltCilsV);
			osc_sC.add(AltTentaculesV);
			osc_sC.add(AltBrasV);
			osc_sC.add(AltYeuxAV);
			
			oscP5.send(osc_sC, myRemoteLocation);
		}
		if (typeV == 2) { //B
			String adrS = "/sonB";
			OscMessage osc_sC = new OscMessage(adrS);

			osc_sC.add(xV);
			osc_sC.add(tailleV);
			osc_sC.add(BgtCorpsV);
			// Added as an int, unlike the float fields around it, as is BnbBecsV below.
			osc_sC.add(BnbJambesV);
			osc_sC.add(BltJambesV);
			osc_sC.add(BltYeuxV);
			
			for (int i = 0; i < nbMembresMax; i++) {
			osc_sC.add(tB[i]);
			}
			
			osc_sC.add(BnbBecsV);
			
			oscP5.send(osc_sC, myRemoteLocation);
		}

		if (typeV == 3) { //C
			String adrS = "/sonC";
			OscMessage osc_sC = new OscMessage(adrS);

			osc_sC.add(xV);
			osc_sC.add(tailleV);
			osc_sC.add(gTotalV);
			
			// send array
			for (int i = 0; i < nbMembresMax; i++) {
			osc_sC.add(lPics[i]);
			}
			
			for (int i = 0; i < nbMembresMax; i++) {
			osc_sC.add(lQueues[i]);
			}
			
			for (int i = 0; i < nbMembresMax; i++) {
			osc_sC.add(lAiles[i]);
			}

			for (int i = 0; i < nbMembresMax; i++) {
			osc_sC.add(lYeuxC[i]);
			}
			
			oscP5.send(osc_sC, myRemoteLocation);
		}
	}

	/**
	 * Sends only position and size under /pasB, whatever the current type.
	 */
	public void lSPB() {
		String adrS = "/pasB";
		OscMessage osc_pB = new OscMessage(adrS);

		osc_pB.add(xV);
		osc_pB.add(tailleV);
		
		oscP5.send(osc_pB, myRemoteLocation);
	}
	
	/**
	 * Carries the canvas width and height as ints, the taille slider's upper bound as a float, and
	 * the pays selection as an int.
	 */
	public void sendGeneral() {
		String adrS = "/general";
		OscMessage osc_pC = new OscMessage(adrS);
		
		osc_pC.add(width);
		osc_pC.add(height);
		osc_pC.add(tailleMax); //max
		osc_pC.add(pays);
		
		oscP5.send(osc_pC, myRemoteLocation);
	}
	
  static public void main(String[] passedArgs) {
    // Starts the sketch by class name, so the name given here must match the class.
    PApplet.main(new String[] { "sketch_080422c" });
  }
}
