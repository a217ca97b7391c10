package ru.telbeza.jelite;

import java.awt.Frame;

import javax.swing.JDialog;

import ru.cluster.dict.DtObject;
import ru.cluster.xjob.dictVisual.DictionaryHelpView;
import ru.cluster.xjob.job.JobBufferable;
import ru.cluster.xjob.job.JobInstruction;
import ru.cluster.xjob.job.JobValue;
import ru.cluster.xjob.main.XjobHelpViewable;
import ru.cluster.xjob.main.XjobModel;
import ru.telbeza.utils.Translator;

/**
 * Help dialog whose every request is passed on to the one DictionaryHelpView that fills its
 * content pane.
 */
public class HelpViewer extends JDialog implements XjobHelpViewable {
  DictionaryHelpView myView;

  public HelpViewer(Frame owner, XjobModel xjob) {
    super(owner, Translator.translateJobEditorLight("HELP_TITLE"));
    setSize(450, 300);
    // myView is set only here and is the target of every viewHelp call below.
    setContentPane(myView = new DictionaryHelpView(xjob));
  }

  /**
   * @param instr JobInstruction
   */
  public void viewExternalHelp(JobInstruction instr) {
    myView.viewExternalHelp(instr);
  }

  /**
   * @param instr JobInstruction
   * @see XjobHelpViewable#viewHelp(JobInstruction)
   */
  public void viewHelp(JobInstruction instr) {
    myView.viewHelp(instr);
  }

  /**
   * @param value JobValue
   * @see XjobHelpViewable#viewHelp(JobValue)
   */
  public void viewHelp(JobValue value) {
    myView.viewHelp(value);
  }

  /**
   * @param jobBuffer JobBufferable
   * @see XjobHelpViewable#viewHelp(JobBufferable)
   */
  public void viewHelp(JobBufferable jobBuffer) {
    myView.viewHelp(jobBuffer);
  }

  /**
   * @param htmlText String
   * @see XjobHelpViewable#viewHelp(String)
   */
  public void viewHelp(String htmlText) {
    myView.viewHelp(htmlText);
  }

  /**
   * @param dto DtObject
   */
  public void viewHelp(DtObject dto) {
    myView.viewHelp(dto);
  }

  /**
   * View dt_*,() help
   * @param instr JobInstruction
   */
  public void viewDtHelp(JobInstruction instr) {
    myView.viewDtHelp(instr);
  }

  /**
   * View qed_*,() help
   * @param module JobInstruction
   */
  public void viewQEDHelp(JobInstruction module) {
    myView.viewQEDHelp(module);
  }

}
