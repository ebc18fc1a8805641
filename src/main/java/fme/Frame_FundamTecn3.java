/*
 * Builds a fixed-layout page inside an internal frame: a title, a logo, and three bordered panels,
 * each with a question label above a word-wrapped text area in a scroll pane. The constructor
 * calls initialize, which builds the content pane through lazy getters in the order panel, scroll
 * pane, text area, placing each part at absolute coordinates. set_params stores the tag that
 * print_page and validar_pg pass to getCaption. print_page must run before print, because print
 * hands off to the CHPrint object that print_page creates. Clearing and validation act on
 * CBData.FundamTecn3 rather than on the widgets here.
 */
package fme;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.print.PageFormat;
import java.util.HashMap;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

public class Frame_FundamTecn3 extends javax.swing.JInternalFrame implements Pagina_Base{

	private static final long serialVersionUID = 1L;
	/**
	 * Stays null until print_page runs, so print throws a NullPointerException if it is called
	 * first.
	 */
	CHPrint print_handler;
	private JPanel jContentPane = null;
	private JLabel jLabel_Titulo = null;
	private JLabel jLabel_QREN = null;
	private JPanel jPanel_1 = null;
	private JLabel jLabel_1 = null;
	private JScrollPane jScrollPane_1 = null;
	private JTextArea jTextArea_1 = null;
	private JPanel jPanel_2 = null;
	private JLabel jLabel_2 = null;
	private JScrollPane jScrollPane_2 = null;
	private JTextArea jTextArea_2 = null;
	private JPanel jPanel_3 = null;
	private JLabel jLabel_3 = null;
	private JScrollPane jScrollPane_3 = null;
	private JTextArea jTextArea_3 = null;
	/**
	 * Starts empty, so until set_params runs, getCaption in print_page and validar_pg is looked up
	 * with an empty tag.
	 */
	String tag = "";
	
	/**
	 * This is the default constructor
	 */
	public Frame_FundamTecn3() {
		super();
		initialize();
	}

	/**
	 * Reports a fixed 630x1045 whatever the real bounds are, including the 670x2000 set in
	 * initialize; 1045 is 10 below the bottom of the third panel, which ends at 730 + 305 = 1035.
	 */
	@Override
	public Dimension getSize(){
		return new Dimension(630,1045);
	}
	
	/**
	 * Subtracts y from the component's current y, so positive values move it up; for example,
	 * panel 1 at y=50 with y=30 ends at 20. This works only because the parent uses a null layout,
	 * which keeps explicit bounds.
	 */
	void up_component(Component c,int y){
		Rectangle r=c.getBounds();
		r.y-=y;
		c.setBounds(r);
	}
	
	/**
	 * Hides the title and logo and moves the three panels up by 30, keeping the gaps between them.
	 */
	public void tirar_titulo(){		
		jLabel_Titulo.setVisible(false);
		jLabel_QREN.setVisible(false);
		// Every call subtracts another 30, so calling this twice moves panel 1 from 50 to -10,
		// partly off the top.
		up_component(jPanel_1, 30);
		up_component(jPanel_2, 30);
		up_component(jPanel_3, 30);
	}
	
	/**
	 * Only the tag is kept; the params map is ignored.
	 */
	public void set_params(String _tag,HashMap params){
		tag=_tag;
	}
	
	/**
	 * This method initializes this
	 * 
	 * @return void
	 */
	private void initialize() {
        // The frame is made taller than the 1045 that getSize reports, so the stored size and the
        // reported size differ.
        this.setSize(670,2000);
        this.setContentPane(getJContentPane());
        this.setResizable(false);
        this.setBorder(null);
        // A null layout is what keeps the setBounds coordinates given to every child in effect.
        this.getContentPane().setLayout(null);
        this.setDebugGraphicsOptions(javax.swing.DebugGraphics.NONE_OPTION);
        this.setMaximumSize(new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE));

	}

	/**
	 * This method initializes jContentPane
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getJContentPane() {
		// Built only on the first call; later calls return the same pane, so the children are
		// added once.
		if (jContentPane == null) {
			jLabel_Titulo = new JLabel();
			jLabel_Titulo.setBounds(new Rectangle(15, 10, 555, 30));
			jLabel_Titulo.setText("   CARACTERIZAÇÃO DO PROJECTO");
			jLabel_Titulo.setFont(fmeFrame.letra_titulo);
			jLabel_Titulo.setBorder(BorderFactory.createEtchedBorder());
			jLabel_QREN = new JLabel();
			jLabel_QREN.setIcon(fmeFrame.logoPagina);
			jLabel_QREN.setBounds(new Rectangle(578, 5, 76, 35));
			jContentPane = new JPanel();
			jContentPane.setLayout(null);
			jContentPane.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
			jContentPane.add(jLabel_Titulo, null);
			jContentPane.add(jLabel_QREN, null);
			jContentPane.add(getJPanel_1(), null);
			jContentPane.add(getJPanel_2(), null);
			jContentPane.add(getJPanel_3(), null);
		}
		return jContentPane;
	}

	/**
	 * This method initializes jPanel_1	
	 * 	
	 * @return javax.swing.JPanel	
	 */
	private JPanel getJPanel_1() {
		if (jPanel_1 == null) {
			jLabel_1 = new JLabel();
			// The label ends at y=67, just above the scroll pane that starts at 70.
			jLabel_1.setBounds(new Rectangle(12, 10, 616, 57));
			jLabel_1.setText("<html><strong>Descreva o contributo de cada promotor e a experiência prévia relevante para a sua participação no projecto e defina o perfil dos membros da equipa que vão realizar o trabalho</strong><br>(No caso de técnicos críticos para os desenvolvimentos propostos, deverá enviar à ADI o respectivo Curriculum Vitae que evidencie a pertinência da sua experiência para o projecto)</html>");
			jLabel_1.setFont(fmeFrame.letra);
			jPanel_1 = new JPanel();
			jPanel_1.setLayout(null);
			// The panel spans y=50 to 380; panel 2 starts at 390, which leaves a 10-pixel gap.
			jPanel_1.setBounds(new Rectangle(15, 50, 640, 330));
			jPanel_1.setBorder(BorderFactory.createEtchedBorder());
			jPanel_1.setName("1texto_texto");
			jPanel_1.add(jLabel_1, null);
			jPanel_1.add(getJScrollPane_1(), null);
		}
		return jPanel_1;
	}

	/**
	 * This method initializes jScrollPane	
	 * 	
	 * @return javax.swing.JScrollPane	
	 */
	private JScrollPane getJScrollPane_1() {
		if (jScrollPane_1 == null) {
			jScrollPane_1 = new JScrollPane();
			// The scroll pane's bottom at 70 + 250 = 320 leaves 10 pixels inside the 330-high
			// panel.
			jScrollPane_1.setBounds(new Rectangle(15, 70, 609, 250));
			jScrollPane_1.setPreferredSize(new java.awt.Dimension(250,250));
			jScrollPane_1.setVerticalScrollBarPolicy(javax.swing.JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
			jScrollPane_1.setBorder(BorderFactory.createLineBorder(Color.black));			
			// The viewport takes the same instance that getJTextArea_1 returns, so text set
			// through that public getter shows here.
			jScrollPane_1.setViewportView(getJTextArea_1());
		}
		return jScrollPane_1;
	}

	/**
	 * This method initializes jTextArea	
	 * 	
	 * @return javax.swing.JTextArea	
	 */
	public JTextArea getJTextArea_1() {
		// The text area is created on first use and is public, so it can be reached before or
		// after the panel is built, and it is always the same object.
		if (jTextArea_1 == null) {
			jTextArea_1 = new JTextArea();
			jTextArea_1.setFont(fmeFrame.letra);
			jTextArea_1.setLineWrap(true);
			jTextArea_1.setWrapStyleWord(true);
			jTextArea_1.setMargin(new java.awt.Insets(5,5,5,5));
		}
		return jTextArea_1;
	}

	/**
	 * This method initializes jPanel_2	
	 * 	
	 * @return javax.swing.JPanel	
	 */
	private JPanel getJPanel_2() {
		if (jPanel_2 == null) {
			jLabel_2 = new JLabel();
			jLabel_2.setBounds(new Rectangle(14, 10, 616, 60));
			jLabel_2.setText("<html>. Descreva como os co-promotores colectivamente constituem um consórcio capaz de atingir os objectivos do projecto</strong><br>. Demonstre a complementaridade entre os diferentes participantes e, se for caso disso, fundamente as subcontratações</html>");
			jLabel_2.setFont(fmeFrame.letra_bold);
			jPanel_2 = new JPanel();
			jPanel_2.setLayout(null);
			// 50 + 330 + 10 = 390 keeps the same 10-pixel gap after panel 1.
			jPanel_2.setBounds(new Rectangle(15, 390, 640, 330));
			jPanel_2.setBorder(BorderFactory.createEtchedBorder());
			jPanel_2.setName("obj_econ_texto");
			jPanel_2.add(jLabel_2, null);
			jPanel_2.add(getJScrollPane_2(), null);
		}
		return jPanel_2;
	}

	/**
	 * This method initializes jScrollPane	
	 * 	
	 * @return javax.swing.JScrollPane	
	 */
	private JScrollPane getJScrollPane_2() {
		if (jScrollPane_2 == null) {
			jScrollPane_2 = new JScrollPane();
			jScrollPane_2.setBounds(new Rectangle(15, 70, 609, 250));
			jScrollPane_2.setPreferredSize(new java.awt.Dimension(250,250));
			jScrollPane_2.setVerticalScrollBarPolicy(javax.swing.JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
			jScrollPane_2.setBorder(BorderFactory.createLineBorder(Color.black));
			jScrollPane_2.setViewportView(getJTextArea_2());
		}
		return jScrollPane_2;
	}

	/**
	 * This method initializes jTextArea	
	 * 	
	 * @return javax.swing.JTextArea	
	 */
	public JTextArea getJTextArea_2() {
		if (jTextArea_2 == null) {
			jTextArea_2 = new JTextArea();
			jTextArea_2.setFont(fmeFrame.letra);
			jTextArea_2.setLineWrap(true);
			jTextArea_2.setWrapStyleWord(true);
			jTextArea_2.setMargin(new java.awt.Insets(5,5,5,5));
		}
		return jTextArea_2;
	}

	/**
	 * This method initializes jPanel_3	
	 * 	
	 * @return javax.swing.JPanel	
	 */
	private JPanel getJPanel_3() {
		if (jPanel_3 == null) {
			jLabel_3 = new JLabel();
			jLabel_3.setBounds(new Rectangle(12, 10, 616, 25));
			jLabel_3.setText("<html>Descreva a estrutura organizativa e mecanismos de tomada de decisão e demonstre a sua adequação à dimensão e complexidade do projecto</html>");
			jLabel_3.setFont(fmeFrame.letra_bold);
			jPanel_3 = new JPanel();
			jPanel_3.setLayout(null);
			// 390 + 330 + 10 = 730; the panel is 305 high because its one-line label lets the
			// scroll pane start at 40 instead of 70, which ends it at 290.
			jPanel_3.setBounds(new Rectangle(15, 730, 640, 305));
			jPanel_3.setBorder(BorderFactory.createEtchedBorder());
			jPanel_3.setName("outras_idt_texto");
			jPanel_3.add(jLabel_3, null);
			jPanel_3.add(getJScrollPane_3(), null);
		}
		return jPanel_3;
	}

	/**
	 * This method initializes jScrollPane	
	 * 	
	 * @return javax.swing.JScrollPane	
	 */
	private JScrollPane getJScrollPane_3() {
		if (jScrollPane_3 == null) {
			jScrollPane_3 = new JScrollPane();
			// No scroll bar policy is set here; the JScrollPane default already shows the vertical
			// bar as needed, like the other two panes.
			jScrollPane_3.setBounds(new Rectangle(15, 40, 609, 250));
			jScrollPane_3.setPreferredSize(new java.awt.Dimension(250,250));
			jScrollPane_3.setBorder(BorderFactory.createLineBorder(Color.black));
			jScrollPane_3.setViewportView(getJTextArea_3());
		}
		return jScrollPane_3;
	}

	/**
	 * This method initializes jTextArea	
	 * 	
	 * @return javax.swing.JTextArea	
	 */
	public JTextArea getJTextArea_3() {
		if (jTextArea_3 == null) {
			jTextArea_3 = new JTextArea();
			jTextArea_3.setFont(fmeFrame.letra);
			jTextArea_3.setLineWrap(true);
			jTextArea_3.setWrapStyleWord(true);
			jTextArea_3.setMargin(new java.awt.Insets(5,5,5,5));
		}
		return jTextArea_3;
	}

	public void print_page() {
		// The caption comes from the tag stored by set_params, and it feeds both the header and
		// the footer page text.
		String caption=fmeFrame.Paginas.getCaption(tag);
		print_handler=new CHPrint(this);
		// The handler is started before its margin, header and footer fields are set, and printing
		// is triggered only after all of them are assigned.
		print_handler.start();
		print_handler.margem_y=50;
		print_handler.header=_lib.get_titulo(caption);
		print_handler.footer_medida=fmeFrame.title;
		print_handler.footer_pag=_lib.get_pagina(caption);
		// The promoter footer reads the "nome" entry of CBData.Promotor through getByName(...).v.
		print_handler.footer_promotor=CBData.Promotor.getByName("nome").v;
		print_handler.print_page();
	}

	/**
	 * This only delegates to the CHPrint object built by the last print_page call, so it needs
	 * that call first.
	 */
	public int print(Graphics g, PageFormat pf, int pageIndex) {
		return print_handler.print(g, pf, pageIndex);
	}

	public void clear_page() {
		// The stored data for this page is cleared through CBData.FundamTecn3; the text areas are
		// not touched here.
		CBData.FundamTecn3.Clear();
	}

	public CHValid_Grp validar_pg() {
		// The group is titled with the same caption used for printing, and the three validators
		// are added in the order 1, 2, 3, each called with null.
		CHValid_Grp grp=new CHValid_Grp(fmeFrame.Paginas.getCaption(tag));
		grp.add_grp(CBData.FundamTecn3.validar_1(null));
		grp.add_grp(CBData.FundamTecn3.validar_2(null));
		grp.add_grp(CBData.FundamTecn3.validar_3(null));
		return grp;
	}
		
}  //  @jve:decl-index=0:visual-constraint="10,10"
